/*
 * Attached as the cancel listener of the DialogMessage dialog that GalbeTraObserver builds;
 * cancelling that dialog sets the fragment view model's mutableState to IdleState.
 */
package app.galbetra.ui;

import app.store.IdleState;
import app.store.GalbeTraViewModel;

import android.content.DialogInterface;

import b7.j_2;

import com.brinetix.easyhefz.drawer.galbetra.GalbeTraFragment;

public final class GalbeTraCancelListener implements DialogInterface.OnCancelListener {
    public final GalbeTraFragment fragment;

    public GalbeTraCancelListener(GalbeTraFragment galbeTraFragment) {
        this.fragment = galbeTraFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        GalbeTraViewModel galbeTraViewModel = this.fragment.viewModel;
        if (galbeTraViewModel != null) {
            galbeTraViewModel.mutableState.k(IdleState.INSTANCE);
        } else {
            // With no view model, j_2.m gets the field name, and if it returns, throw null raises
            // a NullPointerException.
            j_2.m("viewModel");
            throw null;
        }
    }
}
