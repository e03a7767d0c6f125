/*
 * Inflates dialog_category_name with no parent and binds its name input, the only field a caller
 * reads back. Because there is no parent and attach is false, the inflated view itself is returned
 * and cast to MaterialCardView, which throws ClassCastException if the layout's root is another
 * type.
 */
package bindings;

import android.view.LayoutInflater;

import com.brinetix.easyhefz.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of the card-set (category) name dialog (layout dialog_category_name), used to create and
 * to rename a card set.
 */
public final class CategoryNameDialogBinding {
    public final MaterialCardView root;
    public final TextInputEditText nameInput;

    private CategoryNameDialogBinding(MaterialCardView root) {
        this.root = root;
        this.nameInput = root.findViewById(R.id.category_name_input);
    }

    public static CategoryNameDialogBinding inflate(LayoutInflater inflater) {
        return new CategoryNameDialogBinding((MaterialCardView) inflater.inflate(R.layout.dialog_category_name, null, false));
    }
}
