// Case 6 of the merged DialogClickHandler (the packs screen's download dialog closed), moved out of the built class
// with the store screens, which stay out of the build for the line budget; it goes back in with them.
import com.brinetix.easyhefz.drawer.galbetra.GalbeTraFragment;

            /**
             * Kind 6 reads viewModel as a plain field, so an unset value shows up here as null.
             */
            case 6:
                GalbeTraViewModel galbeTraViewModel = ((GalbeTraFragment) obj).viewModel;
                // Clicking before the view model is set throws.
                if (galbeTraViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    // Never reached, because the call above always throws.
                    throw null;
                }
                /**
                 * Puts the shared state back to IdleState for whatever observes it.
                 */
                galbeTraViewModel.mutableState.setValue(IdleState.INSTANCE);
                break;
