package app.backgesture;

import backnav.BackEventCompat;

/** Internal callback model used by compat back-dispatch adapters. */
public interface BackCallback {

  /** Called when the back gesture is cancelled. */
  void cancelBack();

  /** Called when a back gesture progress event is dispatched. */
  void updateProgress(BackEventCompat backEvent);

  /** Called when the back gesture is committed. */
  void invoke();

  /** Called when a new back gesture has started. */
  void startBack(BackEventCompat backEvent);
}
