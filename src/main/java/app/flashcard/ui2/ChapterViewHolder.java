/*
 * Resolves the six child views of an item_chapter row once, when the holder is created, so
 * ChapterAdapter can rebind them repeatedly without searching the view hierarchy.
 */
package app.flashcard.ui2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    public final MaterialButton reviewButton;
    public final CheckBox reviewCheckBox;
    public final TextView subtitle;
    public final TextView title;
    public final ImageButton deleteButton;
    public final ImageButton editButton;

    public ChapterViewHolder(View view) {
        super(view);
        // Each lookup fails fast. A missing ID throws NullPointerException with the
        // findViewById(...) message, and a view of the wrong type throws ClassCastException at the
        // cast, so the layout must contain all six IDs with matching widget types.
        View findViewById = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvSubtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.subtitle = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.btnGoToReview);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.reviewButton = (MaterialButton) findViewById3;
        View findViewById4 = view.findViewById(R.id.cbReviewToggle);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        // Stored as a CheckBox, but ChapterAdapter handles it as a CompoundButton when it swaps
        // the change listener.
        this.reviewCheckBox = (CheckBox) findViewById4;
        View findViewById5 = view.findViewById(R.id.btnDelete);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.deleteButton = (ImageButton) findViewById5;
        View findViewById6 = view.findViewById(R.id.btnEdit);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.editButton = (ImageButton) findViewById6;
    }
}
