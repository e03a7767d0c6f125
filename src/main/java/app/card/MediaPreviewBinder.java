/*
 * Coroutine body that shows one piece of card media on the front or back of a review card and
 * updates that side's previous/next media hint. invoke builds a copy through create and runs
 * invokeSuspend straight away, which reads the path from the shared Ref and calls
 * bindMediaContent. That method picks views from the controller's ReviewCardBinding by side and
 * makes the word, image or player view visible. It loads audio or video into the shared ExoPlayer
 * from PlayerHolder, then sets the wrap-around hint text from the media list.
 */
package app.card;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import app.dictionary2.ItemClickListener;
import app.media.MediaBubbleController;
import app.ui.ReviewCardBinding;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import playback.PlayerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;




/**
 * A suspend coroutine used to bind media items (text, image, video, audio)
 * to their corresponding views in the card layout.
 */
public final class MediaPreviewBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String mediaType;        // e.g., TEXT, IMAGE, VIDEO, AUDIO
    public final MediaBubbleController controller;
    /**
     * The Ref's element is read only when the body runs, so a path set after construction but
     * before that point is the one that gets bound.
     */
    public final Ref.ObjectRef mediaPathRef;
    public final boolean isFront;
    /**
     * Ordered media types for this side; its size and the position of mediaType in it drive the
     * previous/next hint.
     */
    public final ArrayList<String> mediaList;

    public MediaPreviewBinder(MediaBubbleController controller, String mediaType, Ref.ObjectRef mediaPathRef, boolean isFront, ArrayList<String> mediaList, final Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.mediaType = mediaType;
        this.mediaPathRef = mediaPathRef;
        this.isFront = isFront;
        this.mediaList = mediaList;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Copies the captured arguments into a new instance for the given continuation; the value
        // argument is not kept.
        return new MediaPreviewBinder(controller, mediaType, mediaPathRef, isFront, mediaList, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // The body never suspends, so invoke runs it to the end on the new instance and always
        // returns Unit.
        MediaPreviewBinder visibleRange = (MediaPreviewBinder) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        visibleRange.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object outState) {
        ResultKt.throwOnFailure(outState);

        final String scopeOp = (String) this.mediaPathRef.element;

        bindMediaContent(mediaType, scopeOp, isFront, mediaList);

        return Unit.INSTANCE;
    }

    /**
     * Binds media content (text, image, video, audio) into the correct view depending on mediaType.
     */
    private void bindMediaContent(String type, String path, boolean isFront, final ArrayList<String> mediaList) {
        final MediaBubbleController activity = controller;
        // getClass() works as a null check on the controller, failing with NullPointerException
        // before any view is touched.
        activity.getClass();
        ReviewCardBinding overheadPadding2 = (ReviewCardBinding) activity.binding;

        // A type matching no case binds nothing but still reaches the navigation hint below; a
        // null type throws NullPointerException from the string switch.
        switch (type) {
            case "TEXT":
                // Show the word on the front side, the translation on the back side
                if (isFront) {
                    overheadPadding2.wordText.setVisibility(View.VISIBLE);
                    break;
                }
                overheadPadding2.translationText.setVisibility(View.VISIBLE);
                break;

            case "IMAGE":
                // Show image view inside ImageView layout
                ImageView currentHour = isFront ? overheadPadding2.frontImage : overheadPadding2.backImage;
                currentHour.setVisibility(View.VISIBLE);

                // Full width with wrap-content height plus adjustViewBounds lets the image keep
                // its aspect ratio while filling the row.
                ViewGroup.LayoutParams newResult2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                currentHour.setLayoutParams(newResult2);
                currentHour.setAdjustViewBounds(true);
                currentHour.setScaleType(ImageView.ScaleType.FIT_CENTER);

                if (path != null) {
                    currentHour.setImageURI(Uri.parse(path));
                    // The listener is built with 4, the controller and the path, and is only set
                    // when a path exists.
                    currentHour.setOnClickListener(new ItemClickListener(4, activity, path));
                }
                break;

            case "VIDEO":
            case "AUDIO":
                // Show the player view and play the media file
                PlayerView start = isFront ? overheadPadding2.frontPlayer : overheadPadding2.backPlayer;
                start.setVisibility(View.VISIBLE);

                // Heights are in dp and converted to pixels: at density 2.0 a video gets 250 × 2.0
                // = 500 px and audio 150 × 2.0 = 300 px; the int cast drops any fraction.
                int insetTop2 = type.equals("VIDEO") ? 250 : 150;
                int maxLabelWidth3 = (int) (insetTop2 * ((Context) activity.context).getResources().getDisplayMetrics().density);

                ViewGroup.LayoutParams min2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, maxLabelWidth3);
                start.setLayoutParams(min2);

                start.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                PlayerHolder helper = (PlayerHolder) activity.playerHolder;
                helper.getClass();
                // The view is attached to the shared player even when no file is loaded below, so
                // it shows whatever that player already holds.
                start.setPlayer(helper.player);
                start.setUseController(true);
                start.setControllerAutoShow(true);

                // A null, empty or missing file leaves the player's current media untouched.
                if (path != null && !path.isEmpty()) {
                    File newPageVersion = new File(path);
                    if (newPageVersion.exists()) {
                        try {
                            Uri allDone = Uri.fromFile(newPageVersion);
                            Context appContext = (Context) helper.context;

                            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(appContext);
                            DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
                            MediaSource firstRender = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory).createMediaSource(MediaItem.fromUri(allDone));

                            ExoPlayer digest = helper.player;
                            if (digest != null) {
                                // A single-item list passed to setMediaSources replaces whatever
                                // the player had queued; prepare and setPlayWhenReady then start
                                // it.
                                List list = Collections.singletonList(firstRender);
                                digest.setMediaSources(list);
                                digest.prepare();
                                digest.setPlayWhenReady(true);
                            }
                        } catch (Exception newTypeface) {
                            Log.e("ReviewMediaPlayerManager", "Error playing media: " + newTypeface.getMessage());
                        }
                    }
                }
                break;
        }

        // Handle navigation hints
        LinearLayout newBuf = isFront ? overheadPadding2.frontMediaNav : overheadPadding2.backMediaNav;
        // With zero or one media item there is nowhere to move, so the hint row is hidden.
        if (mediaList.size() <= 1) {
            newBuf.setVisibility(View.GONE);
        } else {
            newBuf.setVisibility(View.VISIBLE);
            // indexOf finds the first entry equal to type; an absent type is treated as position
            // 0.
            int result4 = mediaList.indexOf(type);
            if (result4 < 0) result4 = 0;

            // Indices wrap around: with three items and type at 0, next is (0+1)%3 = 1 and
            // previous is (0-1+3)%3 = 2; adding the size before the modulo keeps the previous
            // index non-negative.
            int flags2 = (result4 + 1) % mediaList.size();
            int insetTop4 = (result4 - 1 + mediaList.size()) % mediaList.size();

            String autoSelectionRequired2 = mediaList.get(flags2);
            String autoSelectionRequired3 = mediaList.get(insetTop4);

            String appendData = MediaBubbleController.typeLabel(autoSelectionRequired2);
            String startXY = MediaBubbleController.typeLabel(autoSelectionRequired3);
            String start2 = MediaBubbleController.typeIcon(autoSelectionRequired2);
            String start3 = MediaBubbleController.typeIcon(autoSelectionRequired3);

            // Only the first TextView found in the row gets the text; if there is none, the labels
            // are computed but not shown.
            TextView indexOfLabel = MediaBubbleController.findFirstTextView(newBuf);
            // The previous label and icon sit on the left and the next icon and label on the
            // right, separated by a run of spaces.
            String onFingerDown = startXY + " " + start3 + "                  " + start2 + " " + appendData;
            if (indexOfLabel != null) indexOfLabel.setText(onFingerDown);
        }
    }
}
