package app.flashcard.ui2;

import databinding.ProfileFragmentBinding;

import app.store.PurchaseCallback;

import com.google.android.material.card.MaterialCardView;

import recycler.ViewHolder;

/**
 * Holder for a store purchase row, keeping its binding and the purchase callback.
 */
public final class PurchaseItemViewHolder extends ViewHolder {
    public final ProfileFragmentBinding binding;
    public final PurchaseCallback onPurchaseClicked;

    public PurchaseItemViewHolder(ProfileFragmentBinding binding, PurchaseCallback onPurchaseClicked) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.onPurchaseClicked = onPurchaseClicked;
    }
}
