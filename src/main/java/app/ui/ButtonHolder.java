/*
 * Holds one MaterialButton in a public field; the ConstraintLayout argument is accepted but not
 * kept.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonHolder {

    public final MaterialButton button;

    public ButtonHolder(
            ConstraintLayout container,
            MaterialButton button) {
        super();
        this.button = button;
    }
}
