/*
 * Handles a click in a BasicOptionsFragment by navigating its NavController to one of four fixed
 * destination ids chosen by kind. Kinds 0, 1 and 2 each have their own id, and every other kind
 * uses the default one. Navigation passes no arguments and no options.
 */
package app.aigeneration.callbacks;

import android.view.View;

import com.brinetix.easyhefz.aigeneration.BasicOptionsFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final BasicOptionsFragment fragment;
    /**
     * Chooses the destination, with values outside 0 to 2 taking the default.
     */
    public final int kind;

    public FragmentClickListener(BasicOptionsFragment basicOptionsFragment, int i) {
        this.kind = i;
        this.fragment = basicOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigate(2131362147, null, null);
                break;
            case 1:
                NavHostFragment.findNavController(this.fragment).navigate(2131362146, null, null);
                break;
            case 2:
                NavHostFragment.findNavController(this.fragment).navigate(2131361911, null, null);
                break;
            default:
                NavHostFragment.findNavController(this.fragment).navigate(2131362145, null, null);
                break;
        }
    }
}
