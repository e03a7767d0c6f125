/*
 * Supplies either a ViewModelStore or default CreationExtras from a ViewModelStoreOwner held in a
 * Lazy. Cases 0, 2, 4 and 6 return the owner's store. Cases 1, 3 and 5, and any other value,
 * return the owner's default creation extras. Each call reads the Lazy, so the owner is resolved
 * on first use rather than at construction.
 */
package app.dictionary;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int caseId;
    /**
     * Typed as Object but always set from a Lazy, which has to yield a ViewModelStoreOwner.
     */
    public final Object $viewModel$delegate;

    public ViewModelStoreProvider(Lazy ownerLazy, int i) {
        // Arity 0, because invoke takes no arguments.
        super(0);
        this.caseId = i;
        this.$viewModel$delegate = ownerLazy;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Reading the Lazy here resolves the owner if nothing has done so yet.
                return ((ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue()).getViewModelStore();
            case 1: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue();
                // An owner with no default factory falls back to CreationExtras.Empty.
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue()).getViewModelStore();
            case 3: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue()).getViewModelStore();
            case 5: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue()).getViewModelStore();
            // Covers 7 and every unlisted caseId, and acts like the odd cases.
            default: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
