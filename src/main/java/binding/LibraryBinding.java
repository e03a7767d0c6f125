package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brinetix.easyhefz.R;
import com.google.android.material.button.MaterialButton;

/** Binding of layout fragment_library: the library screen's search field and import button. */
public final class LibraryBinding {
    public final View root;
    public final MaterialButton importButton;
    /** The search field; back clears it before leaving the screen. */
    public final EditText editText;

    private LibraryBinding(View root) {
        this.root = root;
        this.importButton = root.findViewById(R.id.importButton);
        this.editText = root.findViewById(R.id.editText);
    }

    public static LibraryBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return new LibraryBinding(inflater.inflate(R.layout.fragment_library, container, attach));
    }
}
