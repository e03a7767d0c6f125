/*
 * One OnBackInvokedCallback type whose kind, fixed at construction, selects how the stored target
 * is cast and called when back is committed; BackDispatchRegistrar builds kind 0.
 */
package app.backgesture;

import android.window.OnBackInvokedCallback;

import backnav.InvokeCallback;

import screens.DismissibleHost;

/** Back callback that forwards the back event to its target, chosen by kind. */
public final class DispatchingBackCallback implements OnBackInvokedCallback {
  public final int kind;
  public final Object backCallback;

  public DispatchingBackCallback(int kind, Object backCallback) {
    this.kind = kind;
    this.backCallback = backCallback;
  }

  @Override
  public final void onBackInvoked() {
    switch (kind) {
      case 0:
        ((BackCallback) backCallback).invoke();
        return;
      case 1:
        ((InvokeCallback) backCallback).invoke();
        return;
      case 2:
        ((DismissibleHost) backCallback).handleBackInvoked();
        return;
      // Any kind other than 0 to 2 treats the target as a Runnable; a kind that does not match its
      // target fails with ClassCastException on invoke.
      default:
        ((Runnable) backCallback).run();
        return;
    }
  }
}
