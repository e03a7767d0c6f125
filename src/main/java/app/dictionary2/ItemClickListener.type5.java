// Case 5 of the merged ItemClickListener, moved out of the built class: it casts its owner to
// FullscreenController and calls owner.onItemClick, which FullscreenController does not have, and no
// code in the tree builds a type-5 listener, so the owner it was made for is not known. It goes back
// in when that owner (a list whose rows hand their item to an onItemClick callback) is found.
            case 5:
                {
                    ((FullscreenController) this.owner).onItemClick.invoke(this.value);
                    // Returning ends the click here, so no later case's handler runs for the same
                    // listener.
                    return;
                }
