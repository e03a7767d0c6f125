/*
 * Gives one class many roles: each constructor stores its arguments, whatever their types, in the
 * same seven Object slots. bind builds the home-screen form from a layout root and adds the add
 * button, and restoreLastSelection passes this binder to RestoreLastSelection. bindMediaItem fills
 * one media row and wires its buttons to MediaClickListener2 with this binder. showHintDialog
 * reads the context slot as a Context to show a hint once per preference key, so each method must
 * be used on a binder built by a constructor whose slots suit it.
 */
package app.ui3;

import androidx.lifecycle.MutableLiveData;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import java.util.ArrayList;

import app.helpers.UiManager;
import app.helpers.TtsRepository;
import app.helpers.DialogManager;
import app.media2.AddMediaDialogHelper;
import app.media2.MediaClickListener2;
import app.media2.MediaItemActions;
import app.media2.MediaManager;
import app.flashcard.view.ControlsHolder;
import app.flashcard.view.ToolbarStateHolder;
import flashcards.limit.HomeViewModel;
import anki.DialogClickListener;
import kotlin.jvm.functions.Function0;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.appcompat.app.AlertDialog;
import androidx.room.RoomDatabase;

/*
 * Holds seven values whose meaning depends on the constructor that was used.
 */


public final class MediaItemBinder {

    @SuppressWarnings("FieldCanBeLocal")
    public final Object database;

    @SuppressWarnings("FieldCanBeLocal")
    public final Object mediaManager;

    public final Object location;

    public final Object context;
    public final Object secondaryHolder;
    public final Object rect;
    public final Object offset;

    /**
     * Field names do not match their contents in this form: the coroutine scope lands in database,
     * the AppDatabase in mediaManager, the HomeViewModel in secondaryHolder, the two holders in
     * rect and location, and the UiManager in offset. context holds a real Context, so
     * showHintDialog works here.
     */
    public MediaItemBinder(Context context, kotlinx.coroutines.CoroutineScope lifecycleOwner, AppDatabase database, HomeViewModel homeViewModel, ControlsHolder headerSection, ToolbarStateHolder emptyStateSection, app.media3.UiManager uiManager) {
        this.context = context;
        this.database = lifecycleOwner;
        this.mediaManager = database;

        this.secondaryHolder = homeViewModel;
        this.rect = headerSection;
        this.location = emptyStateSection;
        this.offset = uiManager;
    }

    /** The home layout's add-card button; only bind sets it. */
    public View addButton;

    /** The home layout's root (the coordinator layout form sets it). */
    public View root;

    /**
     * Binds the home layout (activity_home): root, app bar, the header's two buttons, the card
     * list, the scrolling header and the inline player, plus the add-card button.
     */
    public static MediaItemBinder bind(View view) {
        // Uses the CoordinatorLayout constructor, so the root must be a CoordinatorLayout or the
        // cast throws ClassCastException. Afterwards root and context hold that view, database
        // holds the app bar, mediaManager and secondaryHolder hold the two header buttons, rect
        // holds the card list, location holds the scroll view and offset holds the player. An id
        // that is not found leaves its slot null instead of failing here.
        MediaItemBinder binding = new MediaItemBinder((CoordinatorLayout) view, (AppBarLayout) view.findViewById(R.id.home_app_bar), (MaterialButton) view.findViewById(R.id.home_card_set_button), (MaterialButton) view.findViewById(R.id.home_chapter_button), (RecyclerView) view.findViewById(R.id.home_card_list), (NestedScrollView) view.findViewById(R.id.home_header_scroll), (PlayerView) view.findViewById(R.id.home_player));
        // Set after construction because no constructor has a slot for it; it stays null in every
        // other form.
        binding.addButton = view.findViewById(R.id.home_add_button);
        return binding;
    }

    /**
     * Initialisation role: selects the chapter chosen last (pref "lastSelectedChapterId"; the first
     * chapter when that one is gone), after the welcome hint when no card set exists yet and with
     * the header synced to whether that chapter has cards (StartupChapterCheck).
     */
    public void restoreLastSelection() {
        RestoreLastSelection.restoreLastSelection(this);
    }

    /**
     * The three layouts go to context, database and secondaryHolder, and the four text views go to
     * mediaManager, rect, location and offset in that order. A view is not a Context, so
     * showHintDialog's cast would throw on this form.
     */
    public MediaItemBinder(LinearLayout layoutProgress, LinearLayout layoutResults, LinearLayout layoutNotFound, TextView textProgress, TextView textTitle, TextView textSummary, TextView textPronunciation) {
        this.context = layoutProgress;
        this.database = layoutResults;
        this.secondaryHolder = layoutNotFound;

        this.mediaManager = textProgress;
        this.rect = textTitle;
        this.location = textSummary;
        this.offset = textPronunciation;
    }

    /**
     * The layout goes to context, the two buttons to database and secondaryHolder, the card to
     * rect, the word and pronunciation texts to mediaManager and location, and the DialogManager
     * to offset.
     */
    public MediaItemBinder(ConstraintLayout fragment, MaterialButton buttonPronounce, MaterialButton buttonSubscribe, MaterialCardView drawerContainer, TextView textWord, TextView textPronunciation, DialogManager dialogManager) {
        this.context = fragment;
        this.database = buttonPronounce;
        this.secondaryHolder = buttonSubscribe;

        this.rect = drawerContainer;
        this.mediaManager = textWord;
        this.location = textPronunciation;
        this.offset = dialogManager;
    }

    /**
     * buttonContinue takes context, the two edits, two progress bars and the list fill database,
     * secondaryHolder, rect, location and offset, and buttonForgotPassword takes mediaManager.
     */
    public MediaItemBinder(NestedScrollView layoutProgress, MaterialButton buttonContinue, TextInputEditText editEmail, TextInputEditText editPassword, ProgressBar progressEmailLoading, ProgressBar progressPasswordLoading, RecyclerView listLibraries, TextView buttonForgotPassword) {
        this.context = buttonContinue;
        this.database = editEmail;
        this.secondaryHolder = editPassword;

        this.rect = progressEmailLoading;
        this.location = progressPasswordLoading;
        this.offset = listLibraries;

        this.mediaManager = buttonForgotPassword;
    }

    /**
     * The view and the two buttons fill context, database and secondaryHolder, the email field,
     * progress bar and suggestion list fill rect, location and offset, and the continue text fills
     * mediaManager.
     */
    public MediaItemBinder(ConstraintLayout view, ImageButton imageRestart, MaterialButton buttonClose, TextInputEditText editEmail, ProgressBar emailLoading, RecyclerView listEmailSuggestions, TextView textContinue) {
        this.context = view;
        this.database = imageRestart;
        this.secondaryHolder = buttonClose;

        this.rect = editEmail;
        this.location = emailLoading;
        this.offset = listEmailSuggestions;

        this.mediaManager = textContinue;
    }

    public MediaItemBinder(CoordinatorLayout fragment, AppBarLayout appbarLayout, MaterialButton buttonBack, MaterialButton buttonChapters, RecyclerView listSubtitles, NestedScrollView scrollSubtitles, PlayerView videoPlayer) {
        // This is the only constructor that sets root, which bind relies on; every other form
        // leaves root null.
        this.root = fragment;
        this.context = fragment;
        this.database = appbarLayout;
        this.mediaManager = buttonBack;
        this.secondaryHolder = buttonChapters;

        this.rect = listSubtitles;
        this.location = scrollSubtitles;
        this.offset = videoPlayer;
    }

    public MediaItemBinder(MediaManager mediaManager, AddMediaDialogHelper addMediaDialogHelper, ExoPlayer dialogExoPlayer, PlayerView dialogPlayerView, ImageView dialogImageView, MediaItemActions listener, View yesButton, View noButton) {
        // context holds the MediaManager here, the yes and no buttons go to database and offset,
        // and the player, player view, image view and actions listener go to mediaManager,
        // secondaryHolder, rect and location.
        this.context = mediaManager;
        this.mediaManager = dialogExoPlayer;
        this.secondaryHolder = dialogPlayerView;
        this.rect = dialogImageView;
        this.location = listener;
        this.database = yesButton;
        this.offset = noButton;
    }

    public MediaItemBinder(Application context, AppDatabase database, MediaManager mediaManager, TtsRepository ttsRepository, MutableLiveData openGalleryTrigger, MutableLiveData textToSpeech, RoomDatabase selectedImageUri) {
        // The first three slots match their names, while the TtsRepository goes to
        // secondaryHolder, the two LiveData go to rect and location, and the RoomDatabase goes to
        // offset. Application is a Context, so showHintDialog works on this form.
        this.context = context;
        this.database = database;
        this.mediaManager = mediaManager;
        this.secondaryHolder = ttsRepository;
        this.rect = openGalleryTrigger;
        this.location = textToSpeech;
        this.offset = selectedImageUri;
    }

    /**
     * The row view must contain all fifteen ids below, or a null lookup fails with
     * NullPointerException at its first use. Every visibility and listener is set on each call, so
     * a reused row does not keep the previous item's state.
     */
    public void bindMediaItem(View view, MediaItem item) {
        TextView tvDescription = (TextView) view.findViewById(R.id.tv_item_description);
        TextView tvAudioLabel = (TextView) view.findViewById(R.id.tv_audio_label);
        TextView tvRecordedAudioLabel = (TextView) view.findViewById(R.id.tv_recorded_audio_label);
        TextView tvImageLabel = (TextView) view.findViewById(R.id.tv_image_label);
        TextView tvCapturedImageLabel = (TextView) view.findViewById(R.id.tv_captured_image_label);
        TextView tvVideoLabel = (TextView) view.findViewById(R.id.tv_video_label);
        TextView tvCapturedVideoLabel = (TextView) view.findViewById(R.id.tv_captured_video_label);
        Button btnPlayAudio = (Button) view.findViewById(R.id.btn_play_audio);
        Button btnPlayRecordedAudio = (Button) view.findViewById(R.id.btn_play_recorded_audio);
        Button btnViewImage = (Button) view.findViewById(R.id.btn_view_image);
        Button btnViewCapturedImage = (Button) view.findViewById(R.id.btn_view_captured_image);
        Button btnPlayVideo = (Button) view.findViewById(R.id.btn_play_video);
        Button btnPlayCapturedVideo = (Button) view.findViewById(R.id.btn_play_captured_video);
        Button btnEdit = (Button) view.findViewById(R.id.btn_edit);
        Button btnDelete = (Button) view.findViewById(R.id.btn_delete);

        tvDescription.setText(item.getDescription());

        // A label and its button share one test: a media kind shows only when its path is
        // non-null, so an empty-string path still shows both.
        tvAudioLabel.setVisibility(item.getAudioPath() != null ? View.VISIBLE : View.GONE);
        tvRecordedAudioLabel.setVisibility(item.getRecordedAudioPath() != null ? View.VISIBLE : View.GONE);
        tvImageLabel.setVisibility(item.getImagePath() != null ? View.VISIBLE : View.GONE);
        tvCapturedImageLabel.setVisibility(item.getCapturedImagePath() != null ? View.VISIBLE : View.GONE);
        tvVideoLabel.setVisibility(item.getVideoPath() != null ? View.VISIBLE : View.GONE);
        tvCapturedVideoLabel.setVisibility(item.getCapturedVideoPath() != null ? View.VISIBLE : View.GONE);

        btnPlayAudio.setVisibility(item.getAudioPath() != null ? View.VISIBLE : View.GONE);
        // Media buttons pass the item first and a code from 0 to 5 following the order of these
        // buttons; the listener is attached even when the button is gone.
        btnPlayAudio.setOnClickListener(new MediaClickListener2(item, this, 0));

        btnPlayRecordedAudio.setVisibility(item.getRecordedAudioPath() != null ? View.VISIBLE : View.GONE);
        btnPlayRecordedAudio.setOnClickListener(new MediaClickListener2(item, this, 1));

        btnViewImage.setVisibility(item.getImagePath() != null ? View.VISIBLE : View.GONE);
        btnViewImage.setOnClickListener(new MediaClickListener2(item, this, 2));

        btnViewCapturedImage.setVisibility(item.getCapturedImagePath() != null ? View.VISIBLE : View.GONE);
        btnViewCapturedImage.setOnClickListener(new MediaClickListener2(item, this, 3));

        btnPlayVideo.setVisibility(item.getVideoPath() != null ? View.VISIBLE : View.GONE);
        btnPlayVideo.setOnClickListener(new MediaClickListener2(item, this, 4));

        btnPlayCapturedVideo.setVisibility(item.getCapturedVideoPath() != null ? View.VISIBLE : View.GONE);
        btnPlayCapturedVideo.setOnClickListener(new MediaClickListener2(item, this, 5));

        // Edit and delete use the other MediaClickListener2 argument order, binder first, with
        // codes 6 and 7. Their visibility is never changed here, so they keep whatever the layout
        // sets.
        btnEdit.setOnClickListener(new MediaClickListener2(this, item, 6));
        btnDelete.setOnClickListener(new MediaClickListener2(this, item, 7));
    }

    public void showHintDialog(String message, String title, String preferenceKey, Function0 onHintDismissed) {
        // The binder must come from a form that stores a Context in this slot, such as the Context
        // or Application constructors.
        Context context = (Context) this.context;

        SharedPreferences sharedPreferences = context.getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE);
        // A missing key reads as false, so a new key shows its hint the first time it is used.
        boolean hasSeenHint = sharedPreferences.getBoolean(preferenceKey, false);

        if (!hasSeenHint) {
            TextView hintContent = new TextView(context);
            // The message parameter, after a fixed prefix, becomes the title view, while the title
            // parameter becomes the dialog body.
            hintContent.setText("💡 راهنما: ".concat(message));
            // 17 is Gravity.CENTER, and style 1 in the setTypeface call below is Typeface.BOLD.
            hintContent.setGravity(17);
            hintContent.setTextSize(20.0F);
            hintContent.setTypeface(null, 1);
            // Converts dp to pixels: at density 2.0 this gives 48 px on the left, top and right
            // and 16 px at the bottom, and the int cast truncates, so density 1.5 gives 36 and 12.
            int padding = (int) (24 * hintContent.getContext().getResources().getDisplayMetrics().density);
            hintContent.setPadding(padding, padding, padding, (int) (8 * hintContent.getContext().getResources().getDisplayMetrics().density));
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCustomTitle(hintContent);
            builder.setMessage(title);
            // The positive button's DialogClickListener receives the preferences, the key and the
            // callback with mode 4. With setCancelable(false) below, this button is the only way
            // for the user to close the dialog.
            builder.setPositiveButton("متوجه شدم", new DialogClickListener(sharedPreferences, preferenceKey, onHintDismissed, 4));
            builder.setCancelable(false);
            builder.show();
        } else {
            // The hint was already seen, so the callback runs at once instead of after a dialog,
            // and a null callback is allowed.
            if (onHintDismissed != null) {
                onHintDismissed.invoke();
            }
        }
    }
}
