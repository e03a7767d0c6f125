/*
 * One touch listener with three roles chosen by type: 0 feeds events to the ReviewFragment's
 * gesture detector, 1 to the ReviewCardController's, and any other value treats target as a
 * TapTracker. The two detector branches consume every event, while the tap branch returns false so
 * the view's own handling still runs.
 */
package app.game;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.brinetix.easyhefz.review.view.ReviewFragment;

import app.controls.TapTracker;
import app.review.card.ReviewCardController;
import app.runtime.RuntimeChecks;

public final class GestureTouchListener implements View.OnTouchListener {
   public final int type;
   public final Object target;

   public GestureTouchListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled;
      switch(this.type) {
      case 0:
         GestureDetector detector = ((ReviewFragment)this.target).gestureDetector;
         if (detector == null) {
            RuntimeChecks.throwUninitialized("gestureDetector");
            throw null;
         }

         detector.onTouchEvent(event);
         handled = true;
         break;
      case 1:
         ((GestureDetector)((ReviewCardController)this.target).gestureDetector).onTouchEvent(event);
         handled = true;
         break;
      default:
         TapTracker tracker = (TapTracker)this.target;
         // Action 1 is MotionEvent.ACTION_UP, so only a lifted finger counts as a tap.
         if (event.getAction() == 1) {
            long elapsed = System.currentTimeMillis() - tracker.lastTapTime;
            boolean expired;
            // a tap more than 300 ms after the previous one does not count as a double tap
            if (elapsed >= 0L && elapsed <= 300L) {
               expired = false;
            } else {
               expired = true;
            }

            // doubleTap is cleared before onTap when the gap is over 300 ms or negative, so onTap
            // sees true only on a quick follow-up. For example, taps 200 ms apart keep the true
            // left by the previous tap, while a 400 ms gap resets it; it is then set true and the
            // time stamped for the next tap.
            if (expired) {
               tracker.doubleTap = false;
            }

            tracker.onTap();
            tracker.doubleTap = true;
            tracker.lastTapTime = System.currentTimeMillis();
         }

         handled = false;
      }

      return handled;
   }
}
