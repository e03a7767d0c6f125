package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinetix.easyhefz.R;
import com.google.android.material.button.MaterialButton;

/** Binding of layout fragment_library: the library screen's import button. */
public final class LibraryBinding {
    public final View root;
    public final MaterialButton importButton;

    private LibraryBinding(View root) {
        this.root = root;
        this.importButton = root.findViewById(R.id.importButton);
    }

    public static LibraryBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return new LibraryBinding(inflater.inflate(R.layout.fragment_library, container, attach));
    }
}
