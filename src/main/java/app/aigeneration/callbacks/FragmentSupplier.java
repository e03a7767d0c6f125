/*
 * Reads one of three values from the fragment's g0() on each invoke: kind 0 returns u(), kind 1
 * returns j(), and any other kind returns h(). Nothing is cached, so every call asks the fragment
 * again.
 */
package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment;

import function.Function0;
import jvminternal.Lambda;

/** Zero-argument lambda returning one of three values taken from the fragment's g0(), chosen by kind. */
public final class FragmentSupplier extends Lambda implements Function0 {
    public final CreatedByTextFragment fragment;
    public final int kind;
    public FragmentSupplier(CreatedByTextFragment object, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.fragment = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.g0().u();
            case 1:
                return this.fragment.g0().j();
            default:
                return this.fragment.g0().h();
        }
    }
}
