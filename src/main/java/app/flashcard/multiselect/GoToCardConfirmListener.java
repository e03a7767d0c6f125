/*
 * Checks the typed card number against 1 to maxCard and scrolls the recycler to the matching
 * position; on a non-numeric or out-of-range entry it shows a toast and returns without
 * dismissing.
 */
package app.flashcard.multiselect;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.media3.UiManager;

import strings.IntegerParser;

public final class GoToCardConfirmListener implements DialogInterface.OnClickListener {
  public final EditText input;
  public final UiManager owner;
  public final int maxCard;
  public final RecyclerView recycler;

  public GoToCardConfirmListener(
      EditText input, UiManager owner, int maxCard, RecyclerView recycler) {
    this.input = input;
    this.owner = owner;
    this.maxCard = maxCard;
    this.recycler = recycler;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    String cardNumberStr = input.getText().toString();
    Integer cardNumber = IntegerParser.parseOrNull(cardNumberStr);
    if (cardNumber == null) {
      owner.activeTrack.showToast("لطفا یک شماره معتبر وارد کنید.");
      return;
    }
    if (cardNumber < 1 || cardNumber > maxCard) {
      owner.activeTrack.showToast("شماره کارت خارج از محدوده است (1 تا " + maxCard + ").");
      return;
    }
    // Card numbers count from the end of the list.
    int targetPosition = maxCard - cardNumber;
    // e.g. with maxCard 10, card 1 maps to position 9 and card 10 to position 0; lists of up to
    // 100 cards use m0, larger ones j0 plus a toast.
    if (maxCard <= 100) {
      recycler.m0(targetPosition);
    } else {
      recycler.j0(targetPosition);
      owner.activeTrack.showToast("رفتن به کارت شماره " + cardNumber);
    }
    // Reached only after a valid jump, so the explicit dismiss happens only on success.
    dialog.dismiss();
  }
}
