package app.flashcard;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.F_2;
import androidx.lifecycle.W_2;

import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.WordApplication;
import com.brinetix.easyhefz.data.flashcard.repository.FlashcardRepository;

import A.DebugLog;

import app.wellevex.AppRepositories;

import app.helpers.AlarmHelper;

import b7.Intrinsics;

import l7.A_2;
import l7.H_2;

/**
 * Screen state holder: each state field has an alias that refers to the same object.
 */
public final class AiStudioViewModel extends androidx.lifecycle.a_2 {

    public final AppDatabase database;

    public final AlarmHelper flashcardHelper;

    public final F_2 selectedChapterIdState;
    /**
     * Aliases the holder itself, not a copy; a write through either name is visible through both.
     */
    public final F_2 selectedChapterId;

    public final F_2 chapterLabelState;
    public final F_2 chapterLabel;

    public final F_2 progressState;
    public final F_2 progress;

    public final F_2 loadingState;
    public final F_2 loading;

    public final F_2 errorState;

    public final F_2 messageState;
    public final F_2 message;

    public AiStudioViewModel(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        super(application);
        this.database = AppDatabase.Companion.getInstance(application);
        this.flashcardHelper = new AlarmHelper(
            application, 
            23
        );

        new AppRepositories(
            (FlashcardRepository) ((WordApplication) application).repository.getValue()
        );

        // Defaults are chapter id 1, progress 0 and loading false.
        this.selectedChapterIdState = new F_2(1);
        this.selectedChapterId = this.selectedChapterIdState;

        this.chapterLabelState = new F_2();
        this.chapterLabel = this.chapterLabelState;

        this.progressState = new F_2(0);
        this.progress = this.progressState;

        this.loadingState = new F_2(false);
        this.loading = this.loadingState;

        this.errorState = new F_2();

        this.messageState = new F_2();
        this.message = this.messageState;

        // Starts LastSelectedChapterContinuation from the constructor; its result may arrive after
        // observers have first read the defaults.
        A_2.u(W_2.i(this), H_2.b
            , null
            , new LastSelectedChapterContinuation(
                this, null
            )
            , 2
        );
    }

    /**
     * Sets the selected id at once, then starts loading that chapter's set and persists the id.
     */
    public final void selectChapter(int chapterId) {
        this.selectedChapterIdState.k(Integer.valueOf(chapterId));
        A_2.u(W_2.i(this), H_2.b
            , null
            , new ChapterSetLoader(
                this, chapterId, null
            )
            , 2
        );

        // Stored in FlashcardAppPrefs under lastSelectedChapterId; any reader must use the same
        // file and key.
        SharedPreferences.Editor editor = e().getSharedPreferences(
            "FlashcardAppPrefs"
            , 0
        ).edit();

        editor.putInt("lastSelectedChapterId", chapterId);
        // apply writes to disk asynchronously, so selecting a chapter doesn't block on storage.
        editor.apply();

        DebugLog.logValue(
            chapterId, "Last selected chapter ID saved: "
            , "AiStudioViewModel"
        );
    }
}
