/*
 * End action for a finished animation: mode 0 drops the layout from the fragment's swordViews list
 * and any other mode from effectViews. Both then detach it from the parent, so the tracking list
 * and the screen stay in step.
 */
package app.game;

import android.widget.RelativeLayout;

public final class RemoveViewRunnable implements Runnable {
   public final int mode;
   public final GameFragment fragment;
   public final RelativeLayout layout;
   public final RelativeLayout parent;

   public RemoveViewRunnable(GameFragment fragment, RelativeLayout layout, RelativeLayout parent, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.layout = layout;
      this.parent = parent;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         this.fragment.swordViews.remove(this.layout);
         this.parent.removeView(this.layout);
         break;
      default:
         this.fragment.effectViews.remove(this.layout);
         this.parent.removeView(this.layout);
      }

   }
}
