/*
 * Runs a snackbar's action click. owner must be the CustomSnackbar and value the user's
 * View.OnClickListener; both are set before the first click and are cast only when that click
 * comes.
 */
package app.dictionary2;

import app.snackbar.BaseSnackbar;
import app.snackbar.CustomSnackbar;

/*
 * The first commit's ItemClickListener type 3: Material's Snackbar action click (run the action,
 * then dismiss with event 1), a library role inside the merged click class. The built class leaves
 * it out: no app code makes a type-3 listener and the real Snackbar carries it (its dispatchDismiss
 * is not public). Kept out of the build.
 */
final class ItemClickListenerLibraryRoles {
    /**
     * Both fields are untyped and public, so a wrong type shows up as a ClassCastException at
     * click time, not when the field is assigned.
     */
    public Object owner, value;

    public final void onClick(View view) {
        // The switch value is the constant 3, so case 3 runs on every click.
        switch (3) {
            case 3:
                {
                    BaseSnackbar snackbar = (CustomSnackbar) this.owner;
                    ((View.OnClickListener) this.value).onClick(view);
                    // The snackbar is dismissed only after the user's action runs; 1 is passed as
                    // the dismiss event.
                    snackbar.dispatchDismiss(1);
                    return;
                }
        }
    }
}
