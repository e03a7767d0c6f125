/*
 * Implements ProfileDao on the shared runner with the read flags true, false and the write flags
 * false, true. Insert and update share ProfileWriteAction with modes 1 and 0. activateSubscription
 * builds its own ProfileUpdateAction from its four values.
 */
package app.flashcard.dao;

import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import app.aianalysis.FlashcardQueryBlocks;
import com.brinetix.easyhefz.data.AppDatabase;

import com.brinetix.easyhefz.data.flashcard.entity.Profile;

/**
 * Profile data access. Only insert and read are exposed here, though an update adapter is built.
 */
public final class ProfileDao_Impl implements ProfileDao {
    public final AppDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfProfile;
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfProfile;

    public ProfileDao_Impl(AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfProfile = new EntityInsertAdapter(5);
        // Insert kind 5 and update kind 8 are the highest kinds among the DAOs here, and no delete
        // adapter is built for profiles.
        this.__updateAdapterOfProfile = new EntityDeleteOrUpdateAdapter(8);
    }

    public final Object insertProfile(Profile profile, Continuation continuation) {
        // Mode 1 is chosen so the caller gets the new row id back.
        return DBUtil.performSuspending(this.__db, false, true, new ProfileWriteAction(this, profile, 1), continuation);
    }

    public final Object getProfile(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new FlashcardQueryBlocks(15), continuation);
    }

    public final Object updateProfile(Profile profile, Continuation continuation) {
        // Mode 0 writes the edited profile, and the runner's result is returned as is.
        return DBUtil.performSuspending(this.__db, false, true, new ProfileWriteAction(this, profile, 0), continuation);
    }

    public final Object activateSubscription(int planId, int profileId, String expiryDate, String purchaseDate, Continuation continuation) {
        // Both dates go in as strings, unparsed, in expiry-then-purchase order, the same order as
        // the interface's parameters.
        return DBUtil.performSuspending(this.__db, false, true, new ProfileUpdateAction(planId, profileId, expiryDate, purchaseDate), continuation);
    }

    public final Object deleteAll(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new FlashcardQueryBlocks(20), continuation);
    }
}
