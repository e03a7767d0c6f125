/*
 * Inflates fragment_suggested_words and fetches the toolbar, status text, tabs, hint and list by
 * id in one pass, holding them in final fields for the screen's lifetime. Construction goes only
 * through inflate, so every field is filled right after inflation, and an id absent from the
 * layout yields null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_suggested_words, the vocabulary browser: toolbar (title), overall
 * learned count (statusText), "to learn / learned" tabs, swipe hint, and the card list.
 */
public final class SuggestedWordsBinding {
    public final View root;
    public final MaterialToolbar toolbar;
    public final TextView statusText;
    public final TabLayout tabLayout;
    public final TextView hintText;
    public final RecyclerView recyclerView;

    private SuggestedWordsBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.statusText = root.findViewById(R.id.statusText);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.hintText = root.findViewById(R.id.hintText);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * attach is passed straight through; when true, the returned container becomes root, so
     * findViewById searches the whole container.
     */
    public static SuggestedWordsBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return new SuggestedWordsBinding(inflater.inflate(R.layout.fragment_suggested_words, container, attach));
    }
}
