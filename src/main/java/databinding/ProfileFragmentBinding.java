/*
 * Inflates one store row and looks up its seven inner views by id into final fields, once per row,
 * so a row can be filled without searching its tree again. The private constructor leaves inflate
 * as the only way to get one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetix.easyhefz.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout item_store_pack, one row of the store's pack lists (download and purchase):
 * icon, name, description, price, the download and buy buttons and the "owned" label.
 */
public final class ProfileFragmentBinding {
    public final MaterialCardView root;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView priceText;
    public final Button downloadButton;
    public final Button purchaseButton;
    public final TextView ownedLabel;

    private ProfileFragmentBinding(MaterialCardView root) {
        this.root = root;
        this.iconImage = root.findViewById(R.id.store_item_icon);
        this.nameText = root.findViewById(R.id.store_item_name);
        this.descriptionText = root.findViewById(R.id.store_item_description);
        this.priceText = root.findViewById(R.id.store_item_price);
        this.downloadButton = root.findViewById(R.id.store_item_download);
        this.purchaseButton = root.findViewById(R.id.store_item_purchase);
        this.ownedLabel = root.findViewById(R.id.store_item_owned);
    }

    public static ProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated without attaching, so the inflater returns the layout's own root and
        // the parent only supplies layout parameters; the cast throws ClassCastException unless
        // that root is a MaterialCardView.
        return new ProfileFragmentBinding((MaterialCardView) inflater.inflate(R.layout.item_store_pack, parent, false));
    }
}
