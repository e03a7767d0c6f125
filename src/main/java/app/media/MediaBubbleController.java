/*
 * Drives card media playback, or holds two ints and five empty SparseArrays in the same fields
 * when built with the int constructor. The media constructor creates a PlayerHolder, a supervisor
 * job and a main-thread scope. It then attaches a player listener if a player exists, wires the
 * front and back full-screen buttons, and lastly launches loadFlashcardMedia on that scope. Static
 * helpers check a path, find a TextView and map media type names.
 */
package app.media;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

import app.card.ActionCallback;
import app.card.FlashcardMediaLoaderKt;

import app.dictionary.DispatchingLambda;

import fullscreen.ContextHolder;

import java.io.File;


import playback.PlayerHolder;

import anki.PlayerEventListener;


import app.review.state.ReviewViewModel;

import app.ui.ReviewCardBinding;


// Shared by two uses: the media controller and a set of sparse lookup tables.
public final class MediaBubbleController {
    /**
     * The int constructor sets these; for the media constructor they hold the video size the
     * player reports (width, height).
     */
    public int firstValue;
    public int secondValue;
    /**
     * Each of these five fields holds the object named in the media constructor, or an empty
     * SparseArray after the int constructor.
     */
    public final Object context;
    public final Object binding;
    public final Object viewModel;
    public final Object fullScreenManager;
    public final Object playerHolder;
    /**
     * Both stay null after the int constructor; after the media constructor, cancelling job
     * cancels the work launched on coroutineScope.
     */
    public Object job;
    public Object coroutineScope;

    public MediaBubbleController(Context context, ReviewCardBinding binding, ReviewViewModel viewModel, ContextHolder fullScreenManager) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(fullScreenManager, "fullScreenManager");
        this.context = context;
        this.binding = binding;
        this.viewModel = viewModel;
        this.fullScreenManager = fullScreenManager;
        playerHolder = new PlayerHolder(context, 20);
        CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
        job = parentJob;
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Under a SupervisorJob, a failed child coroutine does not cancel its siblings, and the
        // work runs on the main dispatcher.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(parentJob));
        coroutineScope = scope;

        // Listen to player events when a player is already available
        DispatchingLambda onPlayerEvent = new DispatchingLambda(6, this);
        ExoPlayer player = ((PlayerHolder) playerHolder).player;
        // If the holder has no player at this point, this constructor never registers
        // onPlayerEvent.
        if (player != null) {
            PlayerEventListener listener = new PlayerEventListener(3, onPlayerEvent);
            player.addListener(listener);
        }

        // Index 0 marks the front player's button and 1 the back player's, so one callback class
        // serves both.
        binding.frontPlayer.setFullscreenButtonClickListener(new ActionCallback(this, 0));
        binding.backPlayer.setFullscreenButtonClickListener(new ActionCallback(this, 1));

        // Launched last, so every field and listener above is set before media loading is
        // scheduled.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> FlashcardMediaLoaderKt.loadFlashcardMedia(this, continuation));
    }

    public static final boolean fileExists(MediaBubbleController controller, String path) {
        // A null or empty path returns false before any File is created.
        return path != null && path.length() != 0 && new File(path).exists();
    }

    // Depth-first search for the first TextView inside the group
    public static TextView findFirstTextView(ViewGroup group) {
        // A null group yields null without inspecting any children.
        if (group != null) {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = group.getChildAt(i);
                if (childAt instanceof TextView) {
                    return (TextView) childAt;
                }
                if (childAt instanceof ViewGroup) {
                    // Recursing before later siblings makes the search depth-first: for
                    // [group[text A], text B] it returns A.
                    TextView view = findFirstTextView((ViewGroup) childAt);
                    if (view != null) {
                        return view;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Matching is exact and case-sensitive, so "video" gets the default symbol; a null type throws
     * NullPointerException from the switch.
     */
    public static String typeIcon(String type) {
        switch (type) {
            case "TEXT":
                return "\ud83d\udcdd";
            case "AUDIO":
                return "\ud83d\udd0a";
            case "IMAGE":
                return "\ud83d\uddbc\ufe0f";
            case "VIDEO":
                return "\ud83c\udfac";
            default:
                break;
        }
        return "\u2753";
    }

    /**
     * Same four names as typeIcon, but an unknown type yields an empty string; null also throws.
     */
    public static String typeLabel(String type) {
        switch (type) {
            case "TEXT":
                return "\u0645\u062a\u0646";
            case "AUDIO":
                return "\u0635\u0648\u062a";
            case "IMAGE":
                return "\u062a\u0635\u0648\u06cc\u0631";
            case "VIDEO":
                return "\u0648\u06cc\u062f\u0626\u0648";
            default:
                break;
        }
        return "";
    }

    /**
     * Skips player, job and scope setup; each Object field gets its own empty SparseArray.
     */
    public MediaBubbleController(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        context = new SparseArray<>();
        binding = new SparseArray<>();
        viewModel = new SparseArray<>();
        fullScreenManager = new SparseArray<>();
        playerHolder = new SparseArray<>();
    }
}
