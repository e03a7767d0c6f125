/*
 * Runs a three-step swipe tutorial on an overlay. showStep sets the hint text and icon for a step,
 * and onSwipe checks each swipe against the direction that step expects. A correct swipe flashes a
 * color, plays a sound and advances the step; a wrong one plays a short hint animation and leaves
 * the step unchanged. Moving past step 2 hides the overlay, records in preferences that the
 * tutorial has been seen, and calls the dismissal callback.
 */
package app.review2;

import aistudio.view.DependencyProvider;

import app.animator.AnimatorCallbackAdapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SwipeTutorial {
    /**
     * Swipes are ignored while this is false. It is cleared on completion, and also just before
     * the final flash so that swipes during that flash do nothing.
     */
    public boolean active;
    public final Context context;
    public final ImageView icon;

    public final DependencyProvider onDismiss;
    public final TextView message;
    public final SharedPreferences prefs;
    public final View overlay;
    public int step;

    public SwipeTutorial(Context context, View overlay, ImageView icon, TextView message, DependencyProvider onDismiss) {
        this.context = context;
        this.overlay = overlay;
        this.icon = icon;
        this.message = message;
        this.onDismiss = onDismiss;
        // Mode 0 opens private preferences; the is_first_time_tutorial flag is kept in this file.
        this.prefs = context.getSharedPreferences("ReviewPrefs", 0);
    }
    // Steps 0 to 2 show a swipe hint; any other step ends the tutorial.
    public final void showStep(int step) {
        this.step = step;
        ImageView icon = this.icon;
        TextView message = this.message;
        if (step == 0) {
            message.setText("برای اعلام اینکه کارت را بلد هستید، صفحه را به سمت بالا بکشید");
            icon.setImageResource(2131231159);
        } else if (step != 1) {
            if (step != 2) {
                // Visibility 8 hides the overlay and frees its layout space.
                this.active = false;
                this.overlay.setVisibility(8);
                this.prefs.edit().putBoolean("is_first_time_tutorial", false).apply();
                this.onDismiss.invoke();
                return;
            }
            message.setText("برای مشاهده رسانه (تصویر/صدا)، صفحه را به چپ یا راست بکشید");
            icon.setImageResource(2131231148);
        } else {
            message.setText("برای اعلام اینکه کارت را بلد نیستید، صفحه را به سمت پایین بکشید");
            icon.setImageResource(2131231158);
        }
    }
    public final void onSwipe(SwipeDirection direction) {
        if (!this.active) {
            return;
        }
        // Step 0 expects up, step 1 down, and step 2 left or right; a step outside 0 to 2 ignores
        // every swipe.
        final int step = this.step;
        if (step == 0) {
            if (direction == SwipeDirection.UP) {
                flashColor(Color.parseColor("#994CAF50"), null);
                showStep(1);
                return;
            }
            showOverlayHint();
            return;
        }
        if (step == 1) {
            if (direction == SwipeDirection.DOWN) {
                flashColor(Color.parseColor("#99F44336"), null);
                showStep(2);
                return;
            }
            showOverlayHint();
            return;
        }
        if (step == 2) {
            if (direction == SwipeDirection.LEFT || direction == SwipeDirection.RIGHT) {
                this.active = false;
                flashColor(Color.parseColor("#992196F3"), new DependencyProvider(17, this));
                return;
            }
            showOverlayHint();
        }
    }
    public final void showOverlayHint() {
        int parseColor = Color.parseColor("#CC000000");
        int parseColor2 = Color.parseColor("#B3757575");
        // Both this hint and flashColor end on the same dark color, so the overlay always settles
        // back to one resting background.
        ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{parseColor2, parseColor});
        ofObject.setDuration(200L);
        ofObject.addUpdateListener(new BackgroundColorUpdater(this, 1));
        ofObject.start();
    }
    public final void flashColor(int startColor, final DependencyProvider onComplete) {
        int endColor = Color.parseColor("#CC000000");
        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{startColor, endColor});
        anim.setDuration(400L);
        anim.addUpdateListener(new BackgroundColorUpdater(this, 0));
        if (onComplete != null) {
            anim.addListener(new AnimatorCallbackAdapter(6, onComplete));
        }
        anim.start();
        // MediaPlayer.create returns null when it cannot create the player; the resulting
        // exception is caught here, so the color animation that has already started is unaffected.
        try {
            MediaPlayer mp = MediaPlayer.create(this.context, 2131951632);
            mp.setOnCompletionListener(new ReleasePlayerListener());
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
