/*
 * Binds store items as purchase rows. An item whose id is in purchasedIds shows an owned label in
 * place of the purchase button, on a dimmed card that cannot be clicked, while any other item
 * shows an enabled purchase button whose text and price line depend on the item's type. Because
 * holders are recycled, the unpurchased branch turns clickability, focus and full opacity back on
 * after an owned row has turned them off. Clicks go to an ItemClickListener with the holder, which
 * carries onPurchaseClicked, and the item.
 */
package app.flashcard.ui2;

import databinding.ProfileFragmentBinding;

import app.dictionary2.ItemClickListener;
import app.store.PurchaseCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.brinetix.easyhefz.api.models.StoreItemDto;

import recycler.DictionaryAdapter;
import recycler.ViewHolder;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class StorePurchaseAdapter extends DictionaryAdapter {
    public final PurchaseCallback onPurchaseClicked;
    /**
     * Read at bind time, so rows show a change to this set only after they are rebound.
     */
    public Set purchasedIds = Collections.emptySet();

    public StorePurchaseAdapter(PurchaseCallback onPurchaseClicked) {
        super(new ItemDiffCallback(5));
        this.onPurchaseClicked = onPurchaseClicked;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        PurchaseItemViewHolder holder = (PurchaseItemViewHolder) viewHolder;
        StoreItemDto item = (StoreItemDto) getItem(position);
        Objects.requireNonNull(item);
        StoreItemDto item2 = item;
        boolean purchased = this.purchasedIds.contains(item2.getId());
        ProfileFragmentBinding binding = holder.binding;
        Context context = ((MaterialCardView) binding.root).getContext();
        ((TextView) binding.nameText).setText(item2.getName());
        ((TextView) binding.descriptionText).setText(item2.getDescription());
        Glide.with(context)
                .load(item2.getIconUrl())
                .j(2131231014)
                .e()
                .into((ImageView) binding.iconImage);
        ((Button) binding.downloadButton).setVisibility(8);
        View ownedLabel = (TextView) binding.ownedLabel;
        Button purchaseButton = (Button) binding.purchaseButton;
        TextView priceText = (TextView) binding.priceText;
        MaterialCardView card = (MaterialCardView) binding.root;
        if (purchased) {
            purchaseButton.setVisibility(8);
            ownedLabel.setVisibility(0);
            // INVISIBLE rather than GONE keeps the space of the price, so the owned row keeps the
            // same layout.
            priceText.setVisibility(4);
            card.setClickable(false);
            card.setFocusable(false);
            // The 0.7 opacity marks the card as owned; the early return means no button text,
            // price or click listener is set for it.
            card.setAlpha(0.7F);
            return;
        }
        purchaseButton.setVisibility(0);
        purchaseButton.setEnabled(true);
        ownedLabel.setVisibility(8);
        card.setClickable(true);
        card.setFocusable(true);
        card.setAlpha(1.0F);
        // Type strings are compared exactly and case-sensitively, and a null type falls through to
        // the last branch because the literal is the receiver of equals.
        String itemType = item2.getItemType();
        if ("Dictionary".equals(itemType)) {
            purchaseButton.setText("\u062f\u0631\u06cc\u0627\u0641\u062a \u062f\u06cc\u06a9\u0634\u0646\u0631\u06cc");
            // Only dictionaries show a fixed free label for a price of 0 or less; a Flashcard item
            // priced 0 shows the number 0 followed by the fixed suffix.
            if (item2.getPrice() > 0) {
                priceText.setText(item2.getPrice() + " \u062a\u0648\u0645\u0627\u0646");
                priceText.setVisibility(0);
            } else {
                priceText.setText("\u0631\u0627\u06cc\u06af\u0627\u0646");
                priceText.setVisibility(0);
            }
        } else if ("Flashcard".equals(itemType)) {
            purchaseButton.setText("\u062e\u0631\u06cc\u062f \u0628\u0633\u062a\u0647");
            priceText.setText(item2.getPrice() + " \u062a\u0648\u0645\u0627\u0646");
            priceText.setVisibility(0);
        } else {
            purchaseButton.setText("\u062e\u0631\u06cc\u062f");
            priceText.setText(item2.getPrice() + " \u062a\u0648\u0645\u0627\u0646");
            priceText.setVisibility(0);
        }
        // Set only for unpurchased rows; the listener gets the holder and the item.
        purchaseButton.setOnClickListener(new ItemClickListener(11, holder, item2));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseItemViewHolder(ProfileFragmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent), this.onPurchaseClicked);
    }
}
