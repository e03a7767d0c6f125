package app.backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import j$.util.Objects;

/** Registers compat callbacks against the window dispatcher for back events. */
public class BackDispatchRegistrar {
  /**
   * Non-null only while registered. It doubles as the flag checked by registerCallback and
   * BackAnimationAdapter.
   */
  public OnBackInvokedCallback callback;

  /**
   * Hook for subclasses. A null backCallback is rejected here, before anything is registered.
   */
  public OnBackInvokedCallback createCallback(BackCallback backCallback) {
    Objects.requireNonNull(backCallback);
    return new DispatchingBackCallback(0, backCallback);
  }

  /** Registers the back gesture callback to the given dispatcher. */
  public void registerCallback(
      BackCallback backCallback, View dispatcherProvider, boolean forInterior) {
    // Only one registration per registrar; later calls are ignored until unregisterCallback clears
    // the field.
    if (callback != null) {
      return;
    }
    // If we can't find a back dispatcher to register to, no-op.
    OnBackInvokedDispatcher backDispatcher =
        dispatcherProvider.findOnBackInvokedDispatcher();
    if (backDispatcher == null) {
      return;
    }
    callback = createCallback(backCallback);

    int priority = forInterior
            ? OnBackInvokedDispatcher.PRIORITY_OVERLAY
            : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
    backDispatcher.registerOnBackInvokedCallback(priority, callback);
  }

  /** Unregisters the given back gesture callback from its dispatcher. */
  public void unregisterCallback(View dispatcherProvider) {
    OnBackInvokedDispatcher dispatcher = dispatcherProvider.findOnBackInvokedDispatcher();
    // When no dispatcher is found, the field stays set, so registerCallback keeps ignoring calls.
    if (dispatcher == null) {
      return;
    }
    dispatcher.unregisterOnBackInvokedCallback(callback);
    callback = null;
  }
}
