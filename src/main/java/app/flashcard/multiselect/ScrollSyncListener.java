/*
 * On each scroll callback, reads the recycler's current vertical scroll offset and passes it, with
 * the four captured views, to UiManager.updateVisibility; the listener keeps no state of its own.
 */
package app.flashcard.multiselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media3.UiManager;

import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

public final class ScrollSyncListener extends OnScrollListener {
  public final UiManager owner;
  public final View firstView;
  public final View secondView;
  public final View thirdView;
  public final View fourthView;

  public ScrollSyncListener(
      UiManager owner, View firstView, View secondView, View thirdView, View fourthView) {
    this.owner = owner;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  @Override
  public final void onScrolled(RecyclerView rv, int dx, int dy) {
    // The absolute offset is passed, not dy, so the result depends only on the current position.
    int offset = rv.computeVerticalScrollOffset();
    owner.updateVisibility(
        offset, this.firstView, this.secondView, this.thirdView, this.fourthView);
  }
}
