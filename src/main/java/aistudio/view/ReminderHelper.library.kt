// Decompiled library code that the first commit merged into ReminderHelper (Glide model-loader factories and resource decoder, Glide's connectivity-manager supplier, Compose's resource font loader); the build takes the real library, ReminderHelper calls its public API.
package aistudio.view

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import androidx.core.content.res.ResourcesCompat
import com.brinetix.easyhefz.R

/**
 * One class serves three interfaces; only i reads kind, and the other methods ignore it.
 */
class ReminderHelper(private val context: Context, private val kind: Int) : n4.s_2, n4.f_2, D4.j_2 {

    /**
     * This role handles Drawable values.
     */
    override fun a(): Class<*> = Drawable::class.java

    /**
     * Hands context in both leading arguments, together with resId and theme, to d7.a_2.n; the
     * resources argument is not used.
     */
    override fun c(resId: Int, theme: Resources.Theme?, resources: Resources?): Any? {
        return d7.a_2.n(context, context, resId, theme)
    }

    /**
     * Only a cast: a null or non-Drawable value throws, and nothing else is done with the value.
     */
    override fun d(o: Any?) {
        o as Drawable
    }

    /**
     * Loads the app font and, on API 26+, applies the font's variation
     * settings through a shared paint.
     */
    fun resolveTypeface(font: P0.w_2?): Typeface? {
        // Stays null unless font is a P0.w_2, so a null font returns null.
        var typeface: Typeface? = null
        if (font is P0.w_2) {
            // The force unwrap makes a missing app font throw here.
            val base = ResourcesCompat.getFont(context, R.font.app_font)!!
            val variationSettings = font.b
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val spec = variationSettings.a
                // With an empty variation list, or below API 26, the base font is returned
                // unchanged.
                if (spec.isNotEmpty()) {
                    val threadLocalPaint = P0.z_2.a
                    // The paint is cached per thread, so it is reused without locking.
                    val paint = threadLocalPaint.get() as Paint? ?: Paint().also { threadLocalPaint.set(it) }
                    paint.typeface = base
                    val density = a.a_2.g(context)
                    // Each entry is turned into text by P0.y_2 with the density, then joined with
                    // the default ", " separator into one settings string.
                    paint.fontVariationSettings = spec.joinToString(transform = P0.y_2(0, density))
                    // Setting fontVariationSettings puts a varied typeface on the paint, so
                    // reading the typeface back returns that one rather than base.
                    return paint.typeface
                }
            }
            typeface = base
        }
        return typeface
    }

    override fun get(): Any? {
        // The result is nullable because getSystemService can return null.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    override fun i(factory: n4.x_2): n4.r_2 {
        // Kinds 3 and 5 build the b_2 variant, kind 4 builds n_2 with 0, and every other kind
        // builds n_2 with 1.
        return when (kind) {
            3 -> n4.b_2(context, this)
            4 -> n4.n_2(context, 0)
            5 -> {
                // javaObjectType gives the boxed Integer class, not primitive int, as the key
                // type. Kind 5 wraps the loader the factory returns, where kind 3 wraps this
                // object.
                val loader = factory.c(Int::class.javaObjectType, AssetFileDescriptor::class.java)
                n4.b_2(context, loader)
            }
            else -> n4.n_2(context, 1)
        }
    }
}
