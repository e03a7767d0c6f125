/*
 * Bundles the screen's root, button and status text, so callers reach them without lookups. The
 * constructor only stores the three views it is given.
 */
package app.helpers;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/** Views of the other-set import screen: the zip picker button and the import status text. */
public final class OtherSetBinding {
    public final LinearLayout root;
    public final MaterialButton selectButton;
    public final TextView statusView;

    public OtherSetBinding(LinearLayout root, MaterialButton selectButton, TextView statusView) {
        this.root = root;
        this.selectButton = selectButton;
        this.statusView = statusView;
    }
}
