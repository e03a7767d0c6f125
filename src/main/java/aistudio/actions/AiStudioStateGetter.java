/*
 * Returns one of three values from the fragment's g0() each time it is invoked, picked by kind, so
 * the value is read at call time rather than fixed at construction.
 */
package aistudio.actions;

import b7.Lambda;

import a7.Function0;

import com.brinetix.easyhefz.aigeneration.aistudio.view.AiStudioFragment;

public final class AiStudioStateGetter extends Lambda implements Function0 {
    // kind selects which value from the fragment's g0() is returned
    public final int kind;
    public final AiStudioFragment fragment;

    public AiStudioStateGetter(AiStudioFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 3 call u(), 1 and 4 call j(), and 2, 5 and every other value fall through to
        // h().
        switch (this.kind) {
            case 0:
                return this.fragment.g0().u();
            case 1:
                return this.fragment.g0().j();
            case 2:
                return this.fragment.g0().h();
            case 3:
                return this.fragment.g0().u();
            case 4:
                return this.fragment.g0().j();
            default:
                return this.fragment.g0().h();
        }
    }
}
