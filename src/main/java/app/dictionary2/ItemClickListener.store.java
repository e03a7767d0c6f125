// Case 9 of the merged ItemClickListener (a store row tapped), moved out of the built class with the store
// screens, which stay out of the build for the line budget; it goes back in with them.
import app.flashcard.ui2.DownloadItemViewHolder;

            case 9:
                {
                    DownloadItemViewHolder holder = (DownloadItemViewHolder) this.owner;
                    StoreItemDto item = (StoreItemDto) this.value;
                    holder.onItemClick.invoke(item);
                    return;
                }
