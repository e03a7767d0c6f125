// Decompiled library code that the first commit inlined into SpeechUiCallback (AlertDialog.Builder.setCustomTitle and setMessage); the build takes the real library, SpeechUiCallback calls its public API.
package app.aigeneration.callbacks;

import android.widget.TextView;

import k.d_2;
import U4.b_2;

final class SpeechUiCallback {

    // dialogBuilder.setCustomTitle(titleView) and setMessage(message), as inlined into the quota dialog.
    static void setTitleAndMessage(b_2 dialogBuilder, TextView titleView, String message) {
        // Both values go into the one object held in dialogBuilder.a, with e taking the title view
        // and f the message; a later call overwrites both.
        d_2 alertParams = dialogBuilder.a;
        alertParams.e = titleView;
        alertParams.f = message;
    }
}
