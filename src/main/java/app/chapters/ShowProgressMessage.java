/*
 * A coroutine body that shows a single progress dialog on an AnimationHost and puts the given
 * message in it. The first call inflates the detailed progress layout, sets the text and stores a
 * non-cancelable dialog on the host. Later calls find that dialog and only update its text, so
 * repeated progress updates reuse one window. Either way the stored dialog is then shown, and it
 * stays until DismissDialogAction dismisses it and clears the reference.
 */
package app.chapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.coroutines.Continuation;

import app.ui.AnimationHost;

import com.brinetix.easyhefz.R;

import coroutines.CoroutineScope;

import stdlib.Unit;

import continuations.SuspendLambda;

import functions.Function2;

import appcompat.AlertDialog;

import dialogs.AlertDialogBuilder;

import intrinsics.Intrinsics;

public final class ShowProgressMessage extends SuspendLambda implements Function2 {
    public final AnimationHost $this_showDetailedProgressMessage;
    public final String $filename;

    public ShowProgressMessage(AnimationHost animationHost, String str, Continuation continuation) {
        super(2, continuation);
        this.$this_showDetailedProgressMessage = animationHost;
        this.$filename = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProgressMessage(this.$this_showDetailedProgressMessage, this.$filename, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowProgressMessage) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.ResultKt.throwOnFailure(obj);
        // A null reference means there is no dialog yet, either because none was ever built or
        // because DismissDialogAction cleared it.
        if (this.$this_showDetailedProgressMessage.progressDialog == null) {
            String message1 = this.$filename;
            View inflate = LayoutInflater.from((Context) this.$this_showDetailedProgressMessage.context).inflate(R.layout.dialog_detailed_progress, (ViewGroup) null);
            View findViewById = inflate.findViewById(R.id.progress_message_detailed);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            ((TextView) findViewById).setText(message1);
            AlertDialogBuilder builder = new AlertDialogBuilder((Context) this.$this_showDetailedProgressMessage.context).setView(inflate);
            // Setting mCancelable to false stops the back key and outside taps from closing the
            // dialog.
            builder.params.mCancelable = false;
            this.$this_showDetailedProgressMessage.progressDialog = builder.create();
        } else {
            AnimationHost holder = this.$this_showDetailedProgressMessage;
            String filename1 = this.$filename;
            AlertDialog dialog = (AlertDialog) holder.progressDialog;
            if (dialog != null) {
                // On the update path the text view is looked up through the dialog; if it cannot
                // be found, the old message stays and the dialog is still shown.
                TextView messageView = (TextView) dialog.findViewById(R.id.progress_message_detailed);
                if (messageView != null) {
                    messageView.setText(filename1);
                }
            }
        }
        AlertDialog dialog2 = (AlertDialog) this.$this_showDetailedProgressMessage.progressDialog;
        if (dialog2 != null) {
            // show() runs on both paths; when the dialog is already visible it just stays visible,
            // with only its text changed.
            dialog2.show();
        }
        return Unit.INSTANCE;
    }
}
