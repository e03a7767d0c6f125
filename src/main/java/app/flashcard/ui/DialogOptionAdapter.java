/*
 * ArrayAdapter that draws each DialogOption as a horizontal row built in code: a square icon of
 * iconSize pixels, then a bold title above a grey description. getView reuses a recycled view only
 * when it is a LinearLayout. It clears that view's children and rebuilds the icon and text every
 * time, so a reused row never shows an earlier option. Resource id 0 goes to super because getView
 * builds its views itself instead of inflating a layout.
 */
package app.flashcard.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DialogOptionAdapter extends ArrayAdapter {
    public final int iconSize;

    public DialogOptionAdapter(int i, Context context, List list) {
        super(context, 0, list);
        this.iconSize = i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object item = getItem(i);
        Intrinsics.checkNotNull(item);
        DialogOption dialogOption = (DialogOption) item;
        // A recycled view of any other type is discarded, and a fresh row is created below.
        if (!(view instanceof LinearLayout)) {
            view = null;
        }
        LinearLayout layout = (LinearLayout) view;
        if (layout == null) {
            layout = new LinearLayout(getContext());
            // Orientation 0 is horizontal, gravity 16 centres vertically and layout direction 1 is
            // right-to-left. -1 and -2 mean match_parent width and wrap_content height.
            layout.setOrientation(0);
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            layout.setPadding(50, 40, 50, 40);
            layout.setGravity(16);
            layout.setLayoutDirection(1);
        }
        // Clearing here keeps the container settings above while dropping the old icon and text.
        layout.removeAllViews();
        ImageView iconView = new ImageView(getContext());
        int i3 = this.iconSize;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i3, i3);
        layoutParams.setMarginEnd(40);
        iconView.setLayoutParams(layoutParams);
        Drawable drawable = iconView.getContext().getDrawable(dialogOption.iconRes);
        // mutate gives this row its own drawable state, so tinting does not change other users of
        // the same resource.
        Drawable mutate = drawable != null ? drawable.mutate() : null;
        if (mutate != null) {
            String str = dialogOption.tintColor;
            // A null tint clears any tint list. A non-null value must be a colour string that
            // Color.parseColor accepts, or it throws IllegalArgumentException.
            if (str != null) {
                mutate.setTint(Color.parseColor(str));
            } else {
                mutate.setTintList(null);
            }
            iconView.setImageDrawable(mutate);
        }
        LinearLayout textContainer = new LinearLayout(getContext());
        textContainer.setOrientation(1);
        // Width 0 with weight 1 lets the text column fill the space left after the icon.
        textContainer.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView titleView = new TextView(getContext());
        titleView.setText(dialogOption.title);
        titleView.setTextSize(16.0f);
        // -16777216 is opaque black (0xFF000000), and typeface style 1 is bold.
        titleView.setTextColor(-16777216);
        titleView.setTypeface(null, 1);
        TextView descView = new TextView(getContext());
        descView.setText(dialogOption.description);
        descView.setTextSize(13.0f);
        descView.setTextColor(Color.parseColor("#757575"));
        descView.setPadding(0, 8, 0, 0);
        textContainer.addView((View) titleView);
        textContainer.addView((View) descView);
        layout.addView((View) iconView);
        layout.addView((View) textContainer);
        return layout;
    }
}
