// Case 9 (a store row tapped) and the default case (a store purchase row tapped) of the merged ItemClickListener, moved out of the built class with the store
// screens, which stay out of the build for the line budget; it goes back in with them.
import app.flashcard.ui2.DownloadItemViewHolder;
import app.flashcard.ui2.PurchaseItemViewHolder;

            case 9:
                {
                    // The owner must be the DownloadItemViewHolder and the value its StoreItemDto;
                    // the item is handed unchanged to the holder's onItemClick callback.
                    DownloadItemViewHolder holder = (DownloadItemViewHolder) this.owner;
                    StoreItemDto item = (StoreItemDto) this.value;
                    holder.onItemClick.invoke(item);
                    return;
                }
            // Every type above 10 is treated as a purchase-item click.
            default:
                {
                    // Any type without its own case lands here, so a listener whose owner is not a
                    // PurchaseItemViewHolder fails with ClassCastException on this cast.
                    PurchaseItemViewHolder holder = (PurchaseItemViewHolder) this.owner;
                    StoreItemDto item = (StoreItemDto) this.value;
                    holder.onItemClick.invoke(item);
                    return;
                }
