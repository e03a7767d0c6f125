/*
 * Inflates fragment_library and looks up its import button, search field, title, empty text and
 * card list once, keeping them in final fields so callers reach each view directly. The private
 * constructor leaves inflate as the only way in. Any id missing from the layout leaves its field
 * null, since findViewById returns null rather than failing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** Binding of layout fragment_library: the library screen's search field, import button and card list. */
public final class LibraryBinding {
    public final View root;
    public final MaterialButton importButton;
    /** The search field; back clears it before leaving the screen. */
    public final TextInputEditText editText;
    /** The title of a titled list, the text shown when there are no cards, and the cards. */
    public final TextView titleText;
    public final TextView emptyText;
    public final RecyclerView cardList;

    private LibraryBinding(View root) {
        this.root = root;
        this.importButton = root.findViewById(R.id.importButton);
        this.editText = root.findViewById(R.id.editText);
        this.titleText = root.findViewById(R.id.titleText);
        this.emptyText = root.findViewById(R.id.emptyText);
        this.cardList = root.findViewById(R.id.cardList);
    }

    /**
     * With attach true, LayoutInflater returns container itself, so root is the container and the
     * lookups search all of it.
     */
    public static LibraryBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return new LibraryBinding(inflater.inflate(R.layout.fragment_library, container, attach));
    }
}
