/*
 * Forwards an exception to the platform's uncaught-exception pre-handler on Android API 26 and 27
 * only; at other levels p0 does nothing. The getter for that pre-handler is found by reflection on
 * the first call, and the result is cached in _preHandler so later calls skip the lookup.
 */
package app.handler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import l7.v_2;
import l7.w_2;

public final class PreHandlerExceptionHandler extends R6.a_2 implements w_2 {
    // Holds this instance until the reflective lookup has run, then the found Method or null.
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(v_2.m);
    }

    @Override
    public final void p0(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Object preHandler;
        // The range is 26 inclusive to 28 exclusive, so API 28, for example, skips all of this.
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            Object cached = this._preHandler;
            Method method;
            // The instance itself marks a lookup that has not yet run; a cached null means no
            // usable method was found, and the lookup is not retried.
            if (cached != this) {
                method = (Method) cached;
            } else {
                method = null;
                try {
                    Method candidate = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is accepted, since it is then invoked with a
                    // null receiver.
                    if (Modifier.isPublic(candidate.getModifiers()) && Modifier.isStatic(candidate.getModifiers())) {
                        method = candidate;
                    }
                } catch (Throwable unused) {
                }
                this._preHandler = method;
            }
            if (method != null) {
                preHandler = method.invoke(null);
            } else {
                preHandler = null;
            }
            // A null result or any other type is ignored, and nothing is forwarded.
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
