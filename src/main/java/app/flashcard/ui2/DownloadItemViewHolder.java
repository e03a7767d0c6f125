/*
 * Holds one download row: the binding's root, cast to MaterialCardView (a different root type
 * throws ClassCastException), becomes the item view, and the holder keeps the binding and the
 * download callback for the click handling set up when the row is bound.
 */
package app.flashcard.ui2;

import databinding.ProfileFragmentBinding;

import app.galbetra.ui.GalbeTraObserver;

import com.google.android.material.card.MaterialCardView;

import recycler.ViewHolder;

public final class DownloadItemViewHolder extends ViewHolder {
    public final ProfileFragmentBinding binding;
    public final GalbeTraObserver onDownloadClicked;

    public DownloadItemViewHolder(ProfileFragmentBinding binding, GalbeTraObserver onDownloadClicked, GalbeTraObserver onImportClicked, GalbeTraObserver onOpenClicked) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.onDownloadClicked = onDownloadClicked;
    }
}
