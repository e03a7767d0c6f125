/*
 * Dialog button listener that removes the adapter item at the captured index when an adapter
 * exists, and shows a throttled toast in both cases.
 */
package app.flashcard.multiselect;

import android.content.DialogInterface;

import editing.DictionaryBinding;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
  public final DictionaryBinding host;
  public final int index;

  public DeleteClickListener(DictionaryBinding host, int index) {
    this.host = host;
    this.index = index;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (host.adapter != null) host.adapter.removeAt(index);
    host.fragment.showThrottledToast("عملیات لغو شد.", false);
  }
}
