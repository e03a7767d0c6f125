package ui.graphics

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas

/**
 * One shared Android canvas instance, created once at load time and reused by every caller.
 */
val sharedCanvas = android.graphics.Canvas()

/**
 * Returns the Android canvas wrapped by this Compose canvas.
 * The receiver must be an [AndroidCanvas].
 */
fun Canvas.toAndroidCanvas(): android.graphics.Canvas {
    // Throws ClassCastException when the receiver is not an AndroidCanvas.
    return (this as AndroidCanvas).internalCanvas
}
