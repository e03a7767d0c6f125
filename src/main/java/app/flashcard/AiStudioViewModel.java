/*
 * Android view model that keeps chapter, label, progress, loading, error and message state in
 * LiveData, each holder also exposed under a second public name that points to the same object.
 * Construction opens the AppDatabase instance, builds an AlarmHelper and launches
 * lastSelectedChapterContinuation on the IO dispatcher. selectChapter sets the id, starts a
 * ChapterSetLoader on the IO dispatcher and saves the id to preferences, while the package's
 * coroutine lambdas write their results back into the State holders.
 */
package app.flashcard;

import android.app.Application;
import android.content.SharedPreferences;

import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.WordApplication;
import com.brinetix.easyhefz.data.flashcard.repository.FlashcardRepository;

import app.wellevex.AppRepositories;

import app.helpers.AlarmHelper;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AiStudioViewModel extends AndroidViewModel {

    public final AppDatabase database;

    public final AlarmHelper flashcardHelper;

    /**
     * Each State field and its public twin share one object, so a write through either reaches
     * every observer of both.
     */
    public final MutableLiveData<Integer> selectedChapterIdState;
    public final MutableLiveData<Integer> selectedChapterId;

    public final MutableLiveData<Pair<String, String>> chapterLabelState;
    public final MutableLiveData<Pair<String, String>> chapterLabel;

    public final MutableLiveData<Integer> progressState;
    public final MutableLiveData<Integer> progress;

    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> loadingData;

    public final MutableLiveData<String> errorState;
    public final MutableLiveData<String> errorMessage;

    public final MutableLiveData<String> messageState;
    public final MutableLiveData<String> message;
    /** The message holder under the name the studio's save path posts to. */
    public final MutableLiveData<String> messageData;

    /** The AI answer shown on the screen; cleared before each request. */
    public final MutableLiveData<String> resultData = new MutableLiveData<>();
    /** While true the answer observers drop what arrives. */
    public final MutableLiveData<Boolean> ignoreResults = new MutableLiveData<>(false);
    /** The card handed over from the editor, and whether there is one. */
    public final MutableLiveData<Flashcard> selectedFlashcard = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasSelectedFlashcard = new MutableLiveData<>(false);
    /** True while the handed-over card is edited rather than a new one made. */
    public final MutableLiveData<Boolean> isEditMode = new MutableLiveData<>(false);
    /** The card last saved. */
    public final MutableLiveData<Flashcard> flashcardLiveData = new MutableLiveData<>();

    /**
     * Requires a WordApplication; the cast below throws ClassCastException for any other
     * Application.
     */
    public AiStudioViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.database = AppDatabase.getInstance(application);
        this.flashcardHelper = new AlarmHelper(
            application, 
            23
        );

        new AppRepositories(
            (FlashcardRepository) ((WordApplication) application).repository.getValue()
        );

        // Chapter 1 is what observers see until a later write replaces it.
        this.selectedChapterIdState = new MutableLiveData<>(1);
        this.selectedChapterId = this.selectedChapterIdState;

        this.chapterLabelState = new MutableLiveData<>();
        this.chapterLabel = this.chapterLabelState;

        this.progressState = new MutableLiveData<>(0);
        this.progress = this.progressState;

        this.loadingState = new MutableLiveData<>(false);
        this.loadingData = this.loadingState;

        this.errorState = new MutableLiveData<>();
        this.errorMessage = this.errorState;

        this.messageState = new MutableLiveData<>();
        this.message = this.messageState;
        // A third name for the message holder, so a post through it reaches observers of message
        // too.
        this.messageData = this.messageState;

        // Tied to the view-model scope, so it is cancelled when the view model is cleared, and it
        // does not block the constructor.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO()
            , CoroutineStart.DEFAULT
            , (scope, continuation) -> LastSelectedChapterContinuationKt.lastSelectedChapterContinuation(
                this, continuation
            )
        );
    }

    public final void selectChapter(int chapterId) {
        // setValue needs the main thread, so selectChapter must be called on it; observers get the
        // new id before loading starts.
        this.selectedChapterIdState.setValue(Integer.valueOf(chapterId));
        // launch returns at once, so the preference write below does not wait for the loader.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO()
            , CoroutineStart.DEFAULT
            , (scope, continuation) -> new ChapterSetLoader(
                this, chapterId
            ).invoke(continuation)
        );

        // Mode 0 is the private mode, so the file belongs to this app.
        SharedPreferences.Editor editor = getApplication().getSharedPreferences(
            "FlashcardAppPrefs"
            , 0
        ).edit();

        editor.putInt("lastSelectedChapterId", chapterId);
        // apply queues the disk write and returns without blocking, unlike commit.
        editor.apply();

        Log.d(
            "AiStudioViewModel", "Last selected chapter ID saved: " + chapterId
        );
    }
}
