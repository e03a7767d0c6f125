package app.chapters;

import android.content.Context;

import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.repository.SpeechRepository;
import com.brinetix.easyhefz.home.view.HomeFragment;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import flashcards.limit.HomeViewModel;
import app.media2.AddMediaDialogHelper;
import app.media2.MediaManager;
import app.ui.AnimationHost;
import app.flashcard.ui2.FlashcardAdapter;

/**
 * Bundle of the objects the home screen actions share, so each coroutine captures one reference
 * instead of many.
 */
public final class HomeDependencies {
    public final AppDatabase database;
    public final HomeViewModel homeViewModel;
    public final MediaManager mediaManager;
    public final AddMediaDialogHelper mediaDialogHelper;
    public final FlashcardAdapter flashcardAdapter;
    public final HomeFragment parentFragment;
    public final HomeFragment fragment;
    public final Context context;
    // Pairs of display label and voice id
    public final Object voiceOptions;
    // The home dialogs' host (DialogManager.animationHost)
    public final AnimationHost host;

    public HomeDependencies(HomeFragment fragment, Context context, AppDatabase database, HomeViewModel homeViewModel, MediaManager mediaManager, AddMediaDialogHelper addMediaDialogHelper, SpeechRepository sttRepository, FlashcardAdapter flashcardAdapter, HomeFragment parentFragment, AnimationHost animationHost) {
        // The speech repository is checked for null but never stored; context, parent fragment and
        // animation host are not checked and may be null.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(homeViewModel, "homeViewModel");
        Intrinsics.checkNotNullParameter(mediaManager, "mediaManager");
        Intrinsics.checkNotNullParameter(addMediaDialogHelper, "addMediaDialogHelper");
        Intrinsics.checkNotNullParameter(sttRepository, "sttRepository");
        Intrinsics.checkNotNullParameter(flashcardAdapter, "flashcardAdapter");
        this.fragment = fragment;
        this.context = context;
        this.database = database;
        this.homeViewModel = homeViewModel;
        this.mediaManager = mediaManager;
        this.mediaDialogHelper = addMediaDialogHelper;
        this.flashcardAdapter = flashcardAdapter;
        this.parentFragment = parentFragment;
        this.host = animationHost;
        // Voice list in display order; each pair holds the label shown to the user and the id
        // passed on, so a new voice needs both parts.
        this.voiceOptions = MapsKt.mapOf(new Pair("Alloy (مرد)", "alloy"), new Pair("Echo (مرد)", "echo"), new Pair("Fable (مرد)", "fable"), new Pair("Onyx (مرد)", "onyx"), new Pair("Nova (زن)", "nova"), new Pair("Shimmer (زن)", "shimmer"));
    }

    /** Short messages to the user: toasts through the media manager. */
    public final MediaManager getMessages() {
        return this.mediaManager;
    }

    /** A card set's cards are shown: the dialog that started it closes. */
    public final void onSetCardsStarted(app.flashcard.ui.DismissAction onDone) {
        onDone.invoke();
    }

    /**
     * The form anki.DialogClickListener's move-to-number step calls (preferences.refresh()): the
     * home list's state after the move dialog.
     */
    public final HomeDependencies getPreferences() {
        return this;
    }

    /** After the move dialog the list leaves selection mode, as the dialog's cancel button does. */
    public final void refresh() {
        flashcardAdapter.clearSelection();
    }
}
