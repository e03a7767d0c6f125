package app.backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import backnav.BackEventCompat;

/**
 * A {@link OnBackAnimationCallback} which wraps {@link BackCallback} and forwards gesture
 * events to it only while the registrar still holds its callback.
 */
public final class BackAnimationAdapter implements OnBackAnimationCallback {
  /**
   * Its callback field is read on each event to tell whether this adapter is still registered.
   */
  public final AnimatingBackRegistrar helper;
  public final BackCallback callback;

  public BackAnimationAdapter(
      AnimatingBackRegistrar helper,
      BackCallback callback) {
    this.helper = helper;
    this.callback = callback;
  }

  @Override
  public final void onBackCancelled() {
    // Only forward while the callback is still registered.
    if (helper.callback != null) {
      callback.cancelBack();
    }
  }

  @Override
  public final void onBackInvoked() {
    // Forwarded unconditionally, unlike start, progress and cancel.
    callback.invoke();
  }

  @Override
  public final void onBackProgressed(BackEvent backEvent) {
    // Only forward while the callback is still registered.
    if (helper.callback != null) {
      // Each platform event is wrapped in a new BackEventCompat before it is forwarded.
      callback.updateProgress(new BackEventCompat(backEvent));
    }
  }

  @Override
  public final void onBackStarted(BackEvent backEvent) {
    // Only forward while the callback is still registered.
    if (helper.callback != null) {
      callback.startBack(new BackEventCompat(backEvent));
    }
  }
}
