/*
 * A ListAdapter that inflates and validates a card row, with the diff callback supplied by the
 * caller. onCreateViewHolder checks seven required child views in order and wraps only the root
 * card in a PlaceholderViewHolder. onBindViewHolder fills nothing from the item.
 */
package app.dictionary2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderAdapter extends ListAdapter {
    public PlaceholderAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlaceholderViewHolder holder = (PlaceholderViewHolder) viewHolder;
        Object item = getItem(i);
        // No item can be bound here: a missing item fails as null, any other as a wrong type.
        if (item == null) {
            Intrinsics.checkNotNull(null);
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(2131558520, parent, false);
        // missingId is advanced before each lookup, so the thrown message names the first absent
        // child. The found views are only checked, not kept.
        int missingId = 2131361999;
        if ((MaterialButton) ViewBindings.findChildViewById(view, 2131361999) != null) {
            missingId = 2131362066;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131362066) != null) {
                missingId = 2131362067;
                if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131362067) != null) {
                    missingId = 2131362368;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362368) != null) {
                        missingId = 2131362892;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362892) != null) {
                            missingId = 2131362919;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131362919) != null) {
                                missingId = 2131362931;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131362931) != null) {
                                    return new PlaceholderViewHolder((MaterialCardView) view);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The ID is turned into a resource name through the inflated view's resources, so the
        // message shows a name rather than a bare number.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
}
