/*
 * Builds Handlers whose messages are asynchronous where the platform allows, and keeps one for the
 * main looper wrapped in MainThreadHandler. API 28 and newer use Handler.createAsync, while older
 * versions try the hidden three-argument constructor and otherwise fall back to a plain Handler.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@JvmField
val initialValue = 0

/**
 * Null when building the handler or its wrapper throws, because runCatching swallows the failure.
 */
internal val mainThreadHandlerStrict: MainThreadHandler? = runCatching {
    MainThreadHandler(
        createMainHandler(Looper.getMainLooper())
    )
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

fun createMainHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        val handler = Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper)
        return handler as Handler
    }
    // Older platforms: use the hidden async constructor when it exists
    val declaredConstructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (ignored: NoSuchMethodException) {
        return Handler(looper)
    }
    return declaredConstructor.newInstance(looper, null, true)
}
