/*
 * Lazy supplier whose values come from the fragment's host activity rather than from the fragment
 * itself, so view models resolved with them are scoped to the activity. kind picks the value: 0
 * returns the store, 1 returns the extras and any other value returns the factory.
 */
package app.exam;

import com.brinetix.easyhefz.exam.ExamFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the host activity's view model store, creation extras and factory.
public final class ExamStateSupplier extends Lambda implements Function0 {
    public final int kind;
    public final ExamFragment fragment;

    public ExamStateSupplier(ExamFragment examFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = examFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws when the fragment is not attached, so this supplier may
                // only be invoked while it is attached.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
