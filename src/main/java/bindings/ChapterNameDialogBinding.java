/*
 * Inflates dialog_chapter_name without a parent and binds its name input. The inflated view is
 * returned as is and cast to LinearLayout, so a layout whose root is any other view type fails
 * with ClassCastException in inflate.
 */
package bindings;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brinetix.easyhefz.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of the chapter name dialog (layout dialog_chapter_name), used to create and to rename a
 * chapter.
 */
public final class ChapterNameDialogBinding {
    public final LinearLayout root;
    public final TextInputEditText nameInput;

    private ChapterNameDialogBinding(LinearLayout root) {
        this.root = root;
        this.nameInput = root.findViewById(R.id.chapter_name_input);
    }

    public static ChapterNameDialogBinding inflate(LayoutInflater inflater) {
        return new ChapterNameDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_chapter_name, null, false));
    }
}
