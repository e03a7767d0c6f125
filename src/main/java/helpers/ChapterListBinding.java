/*
 * Wraps an inflated fragment_chapter_list view: inflate builds the view, then the private
 * constructor looks up the list and the title once, so callers read them as fields.
 */
package helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.R;

/** Binding of layout fragment_chapter_list: the category title and the chapter list. */
public final class ChapterListBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    private ChapterListBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.chapterRecyclerView);
        this.titleView = root.findViewById(R.id.chapterListTitle);
    }

    public static ChapterListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        // With attach true, LayoutInflater returns container rather than the new view, so root is
        // then the container; the lookups still find the child views inside it.
        return new ChapterListBinding(inflater.inflate(R.layout.fragment_chapter_list, container, attach));
    }
}
