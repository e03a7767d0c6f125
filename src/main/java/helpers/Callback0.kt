/*
 * Builds the PendingIntents behind the recording notification's buttons, one per action, each of
 * which sends the recording-control broadcast to this app's package only.
 */
package helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Action intents of the recording notification (CreatedBySpeach): each button sends the
 * recording-control broadcast that the screen's ActionReceiver (kind 0) takes, with the button's
 * action (PAUSE, RESUME, STOP, GENERATE) in EXTRA_RECORDING_ACTION.
 */
class Callback0(val context: Context, val kind: Int) {

    fun buildActionIntent(action: String): PendingIntent {
        // The receiver is registered not exported, so the broadcast names the app's own package.
        val intent = Intent("com.sampledev.easyhefz.ACTION_RECORDING_CONTROL")
            .setPackage(context.packageName)
            .putExtra("EXTRA_RECORDING_ACTION", action)
        // One request code per action, so the four intents don't replace each other's extra.
        return PendingIntent.getBroadcast(context, kind * 31 + action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
