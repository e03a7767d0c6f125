/*
 * Click listener for two menu actions chosen by mode: mode 0 toggles the menu and, when there are
 * cards, opens a go-to-card dialog whose confirm button is a GoToCardConfirmListener bound to the
 * current count; any other mode toggles the menu and sends the recycler to position 0. Both paths
 * treat a missing renderer as zero cards.
 */
package app.flashcard.multiselect;

import alerts.AlertDialogBuilder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.media3.UiManager;
import app.ui3.MediaItemBinder;

import com.brinetix.easyhefz.R;

import screens.FullscreenActivity;

public final class ListClickListener implements View.OnClickListener {
  public final int mode;
  public final UiManager owner;
  public final View firstView;
  public final View secondView;
  public final View thirdView;
  public final View fourthView;
  public final RecyclerView recycler;

  public ListClickListener(
      UiManager owner,
      View fourthView,
      View thirdView,
      View firstView,
      View secondView,
      RecyclerView recycler,
      int mode) {
    this.mode = mode;
    this.owner = owner;
    // The constructor pairs parameters and fields out of order: the second parameter fills
    // firstView, the third secondView, the fourth thirdView and the fifth fourthView, and onClick
    // passes the fields to toggleMenu in field order.
    this.firstView = fourthView;
    this.secondView = thirdView;
    this.thirdView = firstView;
    this.fourthView = secondView;
    this.recycler = recycler;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        {
          owner.toggleMenu(
              firstView, secondView, thirdView, fourthView);
          int counter = 0;
          if (owner.renderer != null) {
            counter = owner.renderer.getCount();
          }
          if (counter == 0) {
            owner.activeTrack.showToast("هیچ کارتی وجود ندارد.");
          } else {
            FullscreenActivity act = owner.host;
            View dialogView =
                LayoutInflater.from(act).inflate(R.layout.dialog_goto_card, null);
            EditText etCardNumber = dialogView.findViewById(R.id.et_card_number);
            AlertDialogBuilder builder = new AlertDialogBuilder(act).setTitle("رفتن به کارت");
            // The count is captured now, so confirmation validates against it even if the list
            // changes while the dialog is open.
            builder.setMessage("شماره کارت مورد نظر را وارد کنید (1 تا " + counter + "):");
            builder.setView(dialogView);
            builder.setPositiveButton(
                "برو", new GoToCardConfirmListener(etCardNumber, owner, counter, recycler));
            builder.setNegativeButton("لغو", null);
            builder.show();
          }
          break;
        }
      default:
        {
          owner.toggleMenu(
              this.firstView, this.secondView, this.thirdView, this.fourthView);
          int count = 0;
          if (this.owner.renderer != null) {
            count = this.owner.renderer.getCount();
          }
          // Same 100-item threshold as GoToCardConfirmListener: small lists use m0, larger ones j0
          // plus the database call.
          if (count <= 100) {
            this.recycler.m0(0);
          } else {
            this.recycler.j0(0);
            MediaItemBinder binding = this.owner.binding;
            binding.database.e(true, true, true);
          }
        }
    }
  }
}
