/*
 * Watches recorder info events and, when the maximum duration is reported, posts a mode 0
 * RecordingStopRunnable onto the UI thread of the fragment's activity.
 */
package app.aigeneration.callbacks;

import android.app.Activity;
import android.media.MediaRecorder;

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;

public final class MaxDurationListener implements MediaRecorder.OnInfoListener {

    public final CreatedBySpeach speech;

    public MaxDurationListener(CreatedBySpeach speech) {
        this.speech = speech;

    }

    @Override
    public final void onInfo(MediaRecorder recorder, int what, int extra) {
        // 800: the recorder reached its maximum duration
        if (what == 800) {
            final Activity activity = this.speech.getActivity();
            // A fragment without an activity yields null, and the event is then dropped.
            if (activity != null) {
                activity.runOnUiThread(new RecordingStopRunnable(this.speech, 0));
            }
        }
    }
}
