/*
 * Stops the fragment's recording on whatever thread runs it and shows a toast, in an order chosen
 * by mode. Mode 0 shows a long toast and then stops; any other mode stops first and then picks one
 * of two short toasts by whether audioFilePath is set.
 */
package app.aigeneration.callbacks;

import android.widget.Toast;

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;

public final class RecordingStopRunnable implements Runnable {

    // 0: maximum duration reached; otherwise: recording finished
    public final int mode;

    public final CreatedBySpeach speech;

    public RecordingStopRunnable(CreatedBySpeach speech, int mode) {
        this.mode = mode;
        this.speech = speech;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CreatedBySpeach speech = this.speech;
                // The toast is shown before stopping, using the fragment's context from requireContext().
                Toast.makeText(speech.requireContext(),
                        "\u062d\u062f\u0627\u06a9\u062b\u0631 \u0632\u0645\u0627\u0646 \u0636\u0628\u0637 (\u06f5 \u062f\u0642\u06cc\u0642\u0647) \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f.",
                        Toast.LENGTH_LONG).show();
                speech.stopRecording();
                return;
            }
            default: {
                // requireContext throws if the fragment is no longer attached, so both branches
                // expect an attached fragment.
                CreatedBySpeach speech = this.speech;
                // Stopping first lets the toast choice see audioFilePath as stopRecording leaves
                // it.
                speech.stopRecording();
                Toast.makeText(speech.requireContext(),
                        speech.audioFilePath != null ? "\u0636\u0628\u0637 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f."
                        : "\u0636\u0628\u0637 \u0628\u0627 \u062e\u0637\u0627 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f.",
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
