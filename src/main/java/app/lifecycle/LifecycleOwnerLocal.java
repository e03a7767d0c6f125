/*
 * Resolves one provider when the class loads. It uses the class loader of u_2 to find the static
 * getLocalLifecycleOwner getter of the Compose UI platform class. It calls that getter only when
 * none of its annotations is an N6.a_2, and keeps the result if it is a j0_2. A thrown error is
 * handed to b_2.x. An N6.j_2 result, or no provider at all, leads to an M0_2 built around
 * NoLifecycleOwnerDefault.INSTANCE.
 */
package app.lifecycle;

import S.M0_2;
import S.j0_2;

import androidx.lifecycle.u_2;

import b7.j_2;

import java.lang.reflect.Method;

public abstract class LifecycleOwnerLocal {
    public static final j0_2 lifecycleOwnerProvider;

    static {
        Object result;
        Object localProvider = null;
        try {
            ClassLoader classLoader = u_2.class.getClassLoader();
            j_2.c(classLoader);
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            int length = method.getAnnotations().length;
            int i = 0;
            // Reuse the provider from the UI library only when its getter carries no marker annotation.
            while (true) {
                if (i >= length) {
                    Object invoke = method.invoke(null, new Object[0]);
                    // Any other return value leaves localProvider null, which selects the fallback
                    // below.
                    if (invoke instanceof j0_2) {
                        localProvider = (j0_2) invoke;
                    }
                    break;
                } else if (!(method.getAnnotations()[i] instanceof N6.a_2)) {
                    i++;
                } else {
                    break;
                }
            }
            result = localProvider;
        } catch (Throwable th) {
            result = android.support.v4.media.session.b_2.x(th);
        }
        j0_2 provider = (j0_2) (result instanceof N6.j_2 ? null : result);
        if (provider == null) {
            NoLifecycleOwnerDefault lifecycleOwnerProvider2 = NoLifecycleOwnerDefault.INSTANCE;
            provider = new M0_2(lifecycleOwnerProvider2);
        }
        // Assigned once per class load and never null, because both the null case and the N6.j_2
        // case reach the fallback.
        lifecycleOwnerProvider = provider;
    }
}
