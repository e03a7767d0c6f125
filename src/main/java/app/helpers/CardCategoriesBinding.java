/*
 * Inflates the category screen's layout and looks up the list and empty-state text once; the
 * private constructor means instances come only from inflate.
 */
package app.helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.R;

/** Binding of layout fragment_card_categories: the category list and its empty-state text. */
public final class CardCategoriesBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private CardCategoriesBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.categoryRecyclerView);
        this.emptyView = root.findViewById(R.id.categoryEmptyView);
    }

    public static CardCategoriesBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        // attach goes straight to the inflater: with true the layout is added to container, and
        // the returned view is container itself, which then becomes root.
        return new CardCategoriesBinding(inflater.inflate(R.layout.fragment_card_categories, container, attach));
    }
}
