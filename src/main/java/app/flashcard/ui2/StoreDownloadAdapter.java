/*
 * Binds store items as download rows: each row shows the item's name, description and icon, hides
 * the price, purchase button and owned label, and shows a download button whose enabled state
 * comes from downloadEnabled. The three callbacks go to each holder when it is created, and the
 * download click is handed to an ItemClickListener along with the holder and the item.
 * installedIds, pendingIds and downloadEnabled are read only while binding, so a change to them
 * appears only in rows that are rebound afterwards.
 */
package app.flashcard.ui2;

import databinding.ProfileFragmentBinding;

import app.dictionary2.ItemClickListener;
import app.galbetra.ui.GalbeTraObserver;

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

public final class StoreDownloadAdapter extends DictionaryAdapter {
    public final GalbeTraObserver onDownloadClicked;
    public final GalbeTraObserver onImportClicked;
    public final GalbeTraObserver onOpenClicked;
    /**
     * Both sets start empty rather than null, so the lookups in onBindViewHolder work before a
     * caller assigns real sets.
     */
    public Set installedIds = Collections.emptySet();
    public Set pendingIds = Collections.emptySet();
    public boolean downloadEnabled = true;

    public StoreDownloadAdapter(GalbeTraObserver onDownloadClicked, GalbeTraObserver onImportClicked, GalbeTraObserver onOpenClicked) {
        super(new ItemDiffCallback(3));
        this.onDownloadClicked = onDownloadClicked;
        this.onImportClicked = onImportClicked;
        this.onOpenClicked = onOpenClicked;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        DownloadItemViewHolder holder = (DownloadItemViewHolder) viewHolder;
        StoreItemDto item = (StoreItemDto) getItem(position);
        Objects.requireNonNull(item);
        StoreItemDto item2 = item;
        // The installed and pending lookups do not affect the row at the moment
        this.installedIds.contains(item2.getId());
        this.pendingIds.contains(item2.getId());
        boolean enabled = this.downloadEnabled;
        ProfileFragmentBinding binding = holder.binding;
        ((TextView) binding.nameText).setText(item2.getName());
        ((TextView) binding.descriptionText).setText(item2.getDescription());
        // Glide loads the icon from the item's URL into iconImage, tied to the card's context.
        Glide.with(((MaterialCardView) binding.root).getContext())
                .load(item2.getIconUrl())
                .j(2131230847)
                .e()
                .into((ImageView) binding.iconImage);
        ((TextView) binding.priceText).setVisibility(8);
        Button downloadButton = (Button) binding.downloadButton;
        View purchaseButton = (Button) binding.purchaseButton;
        downloadButton.setVisibility(8);
        purchaseButton.setVisibility(8);
        ((TextView) binding.ownedLabel).setVisibility(8);
        // The download button ends up visible, and its enabled state follows downloadEnabled, so a
        // false value disables the button on each row bound while it holds.
        downloadButton.setVisibility(0);
        downloadButton.setText("\u062f\u0627\u0646\u0644\u0648\u062f");
        downloadButton.setEnabled(enabled);
        downloadButton.setOnClickListener(new ItemClickListener(9, holder, item2));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets all three callbacks when it is created, and the layout comes from one
        // binding for every view type.
        return new DownloadItemViewHolder(ProfileFragmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent), this.onDownloadClicked, this.onImportClicked, this.onOpenClicked);
    }
}
