/*
 * Holder with final fields for a UiManager, a RecyclerView and four views, each assigned from the
 * constructor parameter of the same name and position.
 */
package app.flashcard.multiselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media3.UiManager;

/** Holds a recycler view together with its owner and related views. */
public final class HomeViewRefs {
  public final UiManager owner;
  public final RecyclerView recycler;
  public final View firstView;
  public final View secondView;
  public final View thirdView;
  public final View fourthView;

  public HomeViewRefs(
      UiManager owner,
      RecyclerView recycler,
      View firstView,
      View secondView,
      View thirdView,
      View fourthView) {
    this.owner = owner;
    this.recycler = recycler;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }
}
