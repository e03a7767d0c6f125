// Kind 3 of the merged DialogClickListener (a store item chosen in the packs screen), moved out of the built class
// with the store screens, which stay out of the build for the line budget; it goes back in with them.
import com.brinetix.easyhefz.drawer.galbetra.GalbeTraFragment

            3 -> { // GalbeTraFragment: pass the store item to the view model
                // The cast fails with ClassCastException when kind 3 is paired with any other
                // owner; the payload cast below fails the same way unless it is a StoreItemDto.
                val f = owner as GalbeTraFragment
                // The dialog is not dismissed here; closing relies on the dialog's own button
                // handling.
                f.viewModel.downloadItem(payload as StoreItemDto)
            }
