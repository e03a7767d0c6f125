package app.flashcard.dao;

import app.aianalysis.FlashcardQueryBlocks;
import app.continuation.ContinuationImpl;
import app.review.card.AppDatabase;

import com.brinetix.easyhefz.data.flashcard.entity.Profile;

/**
 * Profile data access. Only insert and read are exposed here, though an update adapter is built.
 */
public final class ProfileDao {
    public final AppDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfProfile;
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfProfile;

    public ProfileDao(AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfProfile = new EntityInsertAdapter(5);
        this.__updateAdapterOfProfile = new EntityDeleteOrUpdateAdapter(8);
    }

    public final Object insertProfile(Profile profile, ContinuationImpl continuation) {
        // Mode 1 is chosen so the caller gets the new row id back.
        return com.bumptech.glide.c_2.P(new ProfileWriteAction(this, profile, 1), this.__db, continuation, false, true);
    }

    public final Object getProfile(ContinuationImpl continuation) {
        return com.bumptech.glide.c_2.P(new FlashcardQueryBlocks(15), this.__db, continuation, true, false);
    }
}
