/*
 * Singleton no-argument function whose invoke always throws IllegalStateException;
 * LifecycleOwnerLocal wraps INSTANCE in M0_2 when it finds no usable provider.
 */
package app.lifecycle;

import a7.a_2;

import b7.k_2;

public final class NoLifecycleOwnerDefault extends k_2 implements a_2 {
    public static final NoLifecycleOwnerDefault INSTANCE = new NoLifecycleOwnerDefault(0);

    @Override
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }

    public NoLifecycleOwnerDefault(int i) {
        super(i);
    }
}
