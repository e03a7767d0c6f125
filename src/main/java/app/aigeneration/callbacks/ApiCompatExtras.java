/*
 * Static wrappers that each make one framework call. They read the top rounded corners from window
 * insets, fill fields of a TrackChangeEvent builder, apply a surface transaction on the next draw,
 * mark a job as expedited, clear render effects, and construct a MediaRecorder or a
 * ScrollCaptureTarget. No state is kept, and every argument is passed through unchanged.
 */
package app.aigeneration.callbacks;

import android.content.Context;
import android.media.MediaRecorder;
import android.media.metrics.TrackChangeEvent;
import android.view.View;
import android.view.WindowInsets;

public abstract class ApiCompatExtras {
    public static android.view.RoundedCorner getTopLeftRoundedCorner(WindowInsets insets) {
        // 0 is RoundedCorner.POSITION_TOP_LEFT. The result can be null when the display has no
        // rounded corner in that position, so callers must check it.
        return insets.getRoundedCorner(0);
    }
    public static android.view.RoundedCorner getTopRightRoundedCorner(WindowInsets insets) {
        // 1 is RoundedCorner.POSITION_TOP_RIGHT. A null result is possible here as well.
        return insets.getRoundedCorner(1);
    }
    public static void applyCodecName(TrackChangeEvent.Builder b, String codecName) { b.setCodecName(codecName); }
    public static void applySampleMimeType(TrackChangeEvent.Builder b, String mimeType) {
        b.setSampleMimeType(mimeType);
    }
    public static void drawWithTransaction(android.view.AttachedSurfaceControl c, android.view.SurfaceControl.Transaction tx) {
        // The transaction is not applied at once; it takes effect together with the next frame
        // this surface control draws.
        c.applyTransactionOnDraw(tx);
    }
    public static void applyExpedited(android.app.job.JobInfo.Builder b) { b.setExpedited(true); }
    /**
     * Passing null removes any effect set earlier on the node. clearRenderEffect does the same for
     * a view.
     */
    public static void clearRenderNodeEffect(android.graphics.RenderNode node) { node.setRenderEffect(null); }
    public static void applyTrackChangeReason(TrackChangeEvent.Builder b, int r) { b.setTrackChangeReason(r); }
    public static void clearRenderEffect(View view) { view.setRenderEffect(null); }
    public static MediaRecorder createMediaRecorder(Context c) { return new MediaRecorder(c); }
    public static android.view.ScrollCaptureTarget createScrollCaptureTarget(View v, android.graphics.Rect r, android.graphics.Point p, android.view.ScrollCaptureCallback cb) {
        return new android.view.ScrollCaptureTarget(v, r, p, cb);
    }
    public static void applyContainerMimeType(TrackChangeEvent.Builder b, String mimeType) {
        b.setContainerMimeType(mimeType);
    }
}
