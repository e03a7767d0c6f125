/*
 * A plain View that only sizes itself to fill its parent; its layout params are set in the
 * constructor, so whoever adds it needs none.
 */
package suggestions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Canvas layer of the sword game's overlay: it fills the overlay above its background and below
 * the labels added after it.
 */
public final class SuggestedWordsViewModel extends View {
    public SuggestedWordsViewModel(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
