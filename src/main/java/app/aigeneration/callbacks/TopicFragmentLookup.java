/*
 * Supplies one of three values taken from the fragment, with kind fixed at construction choosing
 * which. Every invoke calls g0() on the fragment afresh and returns the result of u(), j() or h()
 * on it, so nothing is cached between calls.
 */
package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment;

import a7.a_2;
import b7.k_2;

public final class TopicFragmentLookup extends k_2 implements a_2 {
    public final int kind;
    public final CreateByTopicFragment fragment;

    public TopicFragmentLookup(CreateByTopicFragment createByTopicFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = createByTopicFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns u(), kind 1 returns j(), and any other value, negative ones included,
        // returns h().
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
