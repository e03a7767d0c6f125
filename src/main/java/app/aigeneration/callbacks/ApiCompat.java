/*
 * Static one-line wrappers that each forward to a single Android framework call on a job builder,
 * notification channel, text layout builder, paint, canvas, context or audio-focus builder. The
 * methods share no state and pass their arguments straight through, so the caller supplies both
 * the receiver and the value.
 */
package app.aigeneration.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class ApiCompat {
    public static void setStorageNotLow(android.app.job.JobInfo.Builder builder, boolean z) { builder.setRequiresStorageNotLow(z); }
    /**
     * Sets a fixed description text on whatever channel is passed in, such as the one returned by
     * createAudioChannel.
     */
    public static void setChannelDescription(android.app.NotificationChannel c) { c.setDescription("\u06a9\u0627\u0646\u0627\u0644 \u0628\u0631\u0627\u06cc \u06a9\u0646\u062a\u0631\u0644 \u067e\u062e\u0634 \u0635\u062f\u0627 \u062f\u0631 \u067e\u0633\u200c\u0632\u0645\u06cc\u0646\u0647"); }
    public static void applyJustificationMode(android.text.StaticLayout.Builder b, int m) { b.setJustificationMode(m); }
    public static void applyFontVariation(android.graphics.Paint p, String s) { p.setFontVariationSettings(s); }
    public static void clipOutRect(android.graphics.Canvas c, android.graphics.Rect r) { c.clipOutRect(r); }
    public static void setBatteryNotLow(android.app.job.JobInfo.Builder b, boolean z) { b.setRequiresBatteryNotLow(z); }
    public static android.app.NotificationChannel createAudioChannel() {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW. Notifications posted to this channel
        // must use the id "AudioPlaybackServiceChannel".
        return new android.app.NotificationChannel("AudioPlaybackServiceChannel", "\u0633\u0631\u0648\u06cc\u0633 \u067e\u062e\u0634 \u0635\u062f\u0627", 2);
    }
    public static void registerExportedReceiver(Context c, BroadcastReceiver r, IntentFilter f) { c.registerReceiver(r, f, 4); }
    public static android.media.AudioFocusRequest.Builder newAudioFocusRequestBuilder(int hint) {
        // The hint is the audio-focus gain type that the built request will ask for.
        return new android.media.AudioFocusRequest.Builder(hint);
    }
    public static android.media.AudioFocusRequest.Builder disallowPauseWhenDucked(android.media.AudioFocusRequest.Builder b) {
        // Returns the same builder, so this call can be chained with further setters before build.
        return b.setWillPauseWhenDucked(false);
    }
    public static void doNothing() {}
    public static void ensureChannelSupport() { doNothing(); }
}
