/*
 * Overrides callback creation so registerCallback installs a BackAnimationAdapter, which also
 * forwards gesture start, progress and cancel events.
 */
package app.backgesture;

import android.window.OnBackInvokedCallback;

/** Registers animating compat callbacks. */
public final class AnimatingBackRegistrar extends BackDispatchRegistrar {

  @Override
  public final OnBackInvokedCallback createCallback(BackCallback backCallback) {
    return new BackAnimationAdapter(this, backCallback);
  }
}
