/*
 * Click handler for a media row that plays or shows one of an item's media files, or forwards a
 * show or delete request. The action code given at construction picks the branch: 0 and 1 play
 * audio, 2 and 3 show an image, 4 and 5 play video, and 6 refreshes and shows. Any other value
 * deletes and then refreshes. Each media branch reads a path from the MediaItem, hands it to the
 * MediaManager held in the binder, then swaps which of the binder's views are visible. A null path
 * only produces a toast.
 */
package app.media2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import java.io.File;

import app.ui3.MediaItemBinder;
import androidx.media3.exoplayer.ExoPlayer;

public final class MediaClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Every value outside 0 to 6 takes the delete branch.
     */
    public final int action;
    public final MediaItem item;
    public final MediaItemBinder binder;

    /**
     * Both constructors fill the same three fields and differ only in parameter order.
     */
    public MediaClickListener2(MediaItem mediaItem, MediaItemBinder mediaItemBinder, int action) {
        this.action = action;
        this.item = mediaItem;
        this.binder = mediaItemBinder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MediaItem mediaItem = this.item;
                MediaItemBinder mediaItemBinder = this.binder;
                // A null audio path skips playback and every view change and only shows a toast.
                String audioPath = mediaItem.getAudioPath();
                if (audioPath != null) {
                    // The binder's fields are cast by role: context to MediaManager, mediaManager
                    // to ExoPlayer, secondaryHolder to PlayerView, rect to ImageView and location
                    // to MediaItemActions.
                    MediaManager mediaManager = (MediaManager) mediaItemBinder.context;
                    ExoPlayer player = (ExoPlayer) mediaItemBinder.mediaManager;
                    // The original audio goes in the first path slot with null in the second. Case
                    // 1 swaps the slots for recorded audio.
                    mediaManager.playAudio(audioPath, (String) null, player, (PlayerView) mediaItemBinder.secondaryHolder);
                    PlayerView playerView = (PlayerView) mediaItemBinder.secondaryHolder;
                    View view2 = (View) mediaItemBinder.database;
                    // database and offset may be null, so they are toggled only when present. The
                    // player and image views are used without a null check.
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    // Visibility 0 is VISIBLE and 8 is GONE, so the player and its companion view
                    // appear and the image views collapse.
                    playerView.setVisibility(0);
                    View view3 = (View) mediaItemBinder.offset;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    ((ImageView) mediaItemBinder.rect).setVisibility(8);
                    // Audio gets a transparent background. A controller timeout of 0 with
                    // hide-on-touch turned off keeps the controls on screen the whole time.
                    playerView.setBackgroundColor(0);
                    playerView.setUseController(true);
                    playerView.setControllerShowTimeoutMs(0);
                    playerView.setControllerHideOnTouch(false);
                    return;
                }
                ((MediaManager) mediaItemBinder.context).showToast("فایل صوتی برای پخش وجود ندارد.");
                return;
            case 1:
                MediaItem mediaItem2 = this.item;
                MediaItemBinder mediaItemBinder2 = this.binder;
                String recordedAudioPath = mediaItem2.getRecordedAudioPath();
                if (recordedAudioPath != null) {
                    ((MediaManager) mediaItemBinder2.context).playAudio((String) null, recordedAudioPath, (ExoPlayer) mediaItemBinder2.mediaManager, (PlayerView) mediaItemBinder2.secondaryHolder);
                    PlayerView playerView2 = (PlayerView) mediaItemBinder2.secondaryHolder;
                    View view4 = (View) mediaItemBinder2.database;
                    if (view4 != null) {
                        view4.setVisibility(0);
                    }
                    playerView2.setVisibility(0);
                    View view5 = (View) mediaItemBinder2.offset;
                    if (view5 != null) {
                        view5.setVisibility(8);
                    }
                    ((ImageView) mediaItemBinder2.rect).setVisibility(8);
                    playerView2.setBackgroundColor(0);
                    playerView2.setUseController(true);
                    playerView2.setControllerShowTimeoutMs(0);
                    playerView2.setControllerHideOnTouch(false);
                    return;
                }
                ((MediaManager) mediaItemBinder2.context).showToast("فایل صوتی ضبط شده برای پخش وجود ندارد.");
                return;
            case 2:
                MediaItem mediaItem3 = this.item;
                MediaItemBinder mediaItemBinder3 = this.binder;
                String imagePath = mediaItem3.getImagePath();
                // A non-null image path is both opened in the viewer and loaded inline into the
                // row's ImageView.
                if (imagePath != null) {
                    ((ExoPlayer) mediaItemBinder3.mediaManager).stop();
                    ((MediaManager) mediaItemBinder3.context).openImageViewer(imagePath);
                    // This visibility swap is the reverse of the audio and video cases: offset and
                    // the image view appear, and database and the player view collapse.
                    View view6 = (View) mediaItemBinder3.offset;
                    if (view6 != null) {
                        view6.setVisibility(0);
                    }
                    ImageView imageView = (ImageView) mediaItemBinder3.rect;
                    imageView.setVisibility(0);
                    View view7 = (View) mediaItemBinder3.database;
                    if (view7 != null) {
                        view7.setVisibility(8);
                    }
                    ((PlayerView) mediaItemBinder3.secondaryHolder).setVisibility(8);
                    RequestManager requestManager = Glide.with(imageView.getContext());
                    requestManager.getClass();
                    // Glide loads the file into the inline ImageView. Only null is checked, so a
                    // path to a missing file still reaches Glide.
                    requestManager.load(new File(imagePath)).into(imageView);
                    return;
                }
                ((MediaManager) mediaItemBinder3.context).showToast("فایل تصویری انتخاب شده برای نمایش وجود ندارد.");
                return;
            case 3:
                MediaItem mediaItem4 = this.item;
                MediaItemBinder mediaItemBinder4 = this.binder;
                String capturedImagePath = mediaItem4.getCapturedImagePath();
                if (capturedImagePath != null) {
                    ((ExoPlayer) mediaItemBinder4.mediaManager).stop();
                    ((MediaManager) mediaItemBinder4.context).openImageViewer(capturedImagePath);
                    View view8 = (View) mediaItemBinder4.offset;
                    if (view8 != null) {
                        view8.setVisibility(0);
                    }
                    ImageView imageView2 = (ImageView) mediaItemBinder4.rect;
                    imageView2.setVisibility(0);
                    View view9 = (View) mediaItemBinder4.database;
                    if (view9 != null) {
                        view9.setVisibility(8);
                    }
                    ((PlayerView) mediaItemBinder4.secondaryHolder).setVisibility(8);
                    RequestManager requestManager2 = Glide.with(imageView2.getContext());
                    requestManager2.getClass();
                    requestManager2.load(new File(capturedImagePath)).into(imageView2);
                    return;
                }
                ((MediaManager) mediaItemBinder4.context).showToast("عکس گرفته شده برای نمایش وجود ندارد.");
                return;
            case 4:
                MediaItem mediaItem5 = this.item;
                MediaItemBinder mediaItemBinder5 = this.binder;
                String videoPath = mediaItem5.getVideoPath();
                if (videoPath != null) {
                    ((MediaManager) mediaItemBinder5.context).playVideo(videoPath, (ExoPlayer) mediaItemBinder5.mediaManager, (PlayerView) mediaItemBinder5.secondaryHolder);
                    PlayerView playerView3 = (PlayerView) mediaItemBinder5.secondaryHolder;
                    View view10 = (View) mediaItemBinder5.database;
                    if (view10 != null) {
                        view10.setVisibility(0);
                    }
                    playerView3.setVisibility(0);
                    View view11 = (View) mediaItemBinder5.offset;
                    if (view11 != null) {
                        view11.setVisibility(8);
                    }
                    ((ImageView) mediaItemBinder5.rect).setVisibility(8);
                    // -16777216 is opaque black in ARGB (0xFF000000). Unlike the audio controls,
                    // these controls hide after 3000 ms or on a touch.
                    playerView3.setBackgroundColor(-16777216);
                    playerView3.setUseController(true);
                    playerView3.setControllerShowTimeoutMs(3000);
                    playerView3.setControllerHideOnTouch(true);
                    return;
                }
                ((MediaManager) mediaItemBinder5.context).showToast("فایل ویدیویی انتخاب شده برای پخش وجود ندارد.");
                return;
            case 5:
                MediaItem mediaItem6 = this.item;
                MediaItemBinder mediaItemBinder6 = this.binder;
                String capturedVideoPath = mediaItem6.getCapturedVideoPath();
                if (capturedVideoPath != null) {
                    ((MediaManager) mediaItemBinder6.context).playVideo(capturedVideoPath, (ExoPlayer) mediaItemBinder6.mediaManager, (PlayerView) mediaItemBinder6.secondaryHolder);
                    PlayerView playerView4 = (PlayerView) mediaItemBinder6.secondaryHolder;
                    View view12 = (View) mediaItemBinder6.database;
                    if (view12 != null) {
                        view12.setVisibility(0);
                    }
                    playerView4.setVisibility(0);
                    View view13 = (View) mediaItemBinder6.offset;
                    if (view13 != null) {
                        view13.setVisibility(8);
                    }
                    ((ImageView) mediaItemBinder6.rect).setVisibility(8);
                    playerView4.setBackgroundColor(-16777216);
                    playerView4.setUseController(true);
                    playerView4.setControllerShowTimeoutMs(3000);
                    playerView4.setControllerHideOnTouch(true);
                    return;
                }
                ((MediaManager) mediaItemBinder6.context).showToast("ویدیوی ضبط شده برای پخش وجود ندارد.");
                return;
            case 6:
                // Calls refresh and then showItem on the same MediaItemActions, in that order.
                MediaItemBinder mediaItemBinder7 = this.binder;
                ((MediaItemActions) mediaItemBinder7.location).refresh();
                ((MediaItemActions) mediaItemBinder7.location).showItem(this.item);
                return;
            default:
                // The item is deleted first and refresh runs after the removal.
                MediaItemBinder mediaItemBinder8 = this.binder;
                ((MediaItemActions) mediaItemBinder8.location).deleteItem(this.item);
                ((MediaItemActions) mediaItemBinder8.location).refresh();
                return;
        }
    }

    /**
     * Gives the same result as the other constructor, with the binder as the first parameter.
     */
    public MediaClickListener2(MediaItemBinder mediaItemBinder, MediaItem mediaItem, int action) {
        this.action = action;
        this.binder = mediaItemBinder;
        this.item = mediaItem;
    }
}
