package app.viewmodel;

import app.functions.ItemHandler;

/**
 * The personal packs list's row callback: EntryListAdapter's pack rows hand it the pack whose
 * import button was tapped.
 */
public interface PackSelectHandler extends ItemHandler {
}
