/*
 * A coroutine body that closes the progress dialog stored on an AnimationHost. It dismisses the
 * dialog only if one exists and always clears the reference afterwards. This is the counterpart of
 * ShowProgressMessage, which builds a new dialog whenever that reference is null.
 */
package app.chapters;

import kotlin.coroutines.Continuation;

import app.ui.AnimationHost;

import coroutines.CoroutineScope;

import stdlib.Unit;

import continuations.SuspendLambda;

import functions.Function2;

import appcompat.AlertDialog;

public final class DismissDialogAction extends SuspendLambda implements Function2 {
        public final AnimationHost $this_dismissDialog;

        public DismissDialogAction(AnimationHost animationHost, Continuation continuation) {
            super(2, continuation);
            this.$this_dismissDialog = animationHost;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            // The host is copied into each new instance, so every started coroutine closes the
            // same host's dialog.
            return new DismissDialogAction(this.$this_dismissDialog, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((DismissDialogAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure, so a failed resume never
            // touches the dialog.
            android.support.v4.media.session.ResultKt.throwOnFailure(obj);
            AlertDialog dialog2 = (AlertDialog) this.$this_dismissDialog.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            // Clearing the reference means the next progress message inflates a fresh dialog
            // instead of reusing the dismissed one.
            this.$this_dismissDialog.progressDialog = null;
            return Unit.INSTANCE;
        }
    }
