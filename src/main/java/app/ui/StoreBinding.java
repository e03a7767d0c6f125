/*
 * Inflates the store layout and looks up its views: the online panel with the tab strip and its
 * pager, and the offline panel with a retry button. layout and layout1 are the two alternative
 * panels. The constructor only finds views and sets no visibility.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brinetix.easyhefz.R;

/**
 * Binding of the store screen (fragment_store), the role StoreFragment gave the placeholder
 * app.ui.AnimationHost: layout holds the tabs and their pager (shown online), layout1 the offline
 * notice with its retry button.
 */
public final class StoreBinding {
    public final View root;
    public final LinearLayout layout;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    public final LinearLayout layout1;
    public final Button button;

    private StoreBinding(View root) {
        this.root = root;
        this.layout = root.findViewById(R.id.store_content);
        this.tabLayout = root.findViewById(R.id.store_tabs);
        this.pager = root.findViewById(R.id.store_pager);
        this.layout1 = root.findViewById(R.id.store_offline);
        this.button = root.findViewById(R.id.store_retry);
    }

    public static StoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent supplies the root's layout params;
        // addView then attaches it when asked. The binding always wraps the inflated root, never
        // the parent, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new StoreBinding(root);
    }
}
