/*
 * Builds one of two celebration animations inside the AnimationHost's container, chosen by kind.
 * Kind 0 launches a single image upward from the bottom edge along a random slanted path. Any
 * other kind bursts 31 copies of one randomly picked emoji outward from a point near the upper
 * middle. Each added view gets an end action that runs when its animation finishes, and the
 * burst's end action removes the view from the container.
 */
package app.review2;

import app.aigeneration.callbacks.AnimationEndTask;

import app.collections.CollectionUtils;
import app.collections.ListFactory;

import app.ui.AnimationHost;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.random.DefaultRandom;
import app.random.RandomBase;

public final class CelebrationRunnable implements Runnable {
    public final int kind;
    public final AnimationHost host;

    public CelebrationRunnable(AnimationHost animationHost, int i) {
        this.kind = i;
        this.host = animationHost;
    }

    @Override
    public final void run() {
        AnimationHost animationHost = this.host;
        switch (this.kind) {
            case 0:
                ImageView imageView = new ImageView((Context) animationHost.context);
                imageView.setImageResource(2131231071);
                // Converts 80 dp to pixels, so the image is about 80 dp square on every screen
                // density.
                int size = (int) (80 * imageView.getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                double random = Math.random();
                ViewGroup viewGroup = (ViewGroup) animationHost.container;
                float width = (float) (random * viewGroup.getWidth());
                float height = viewGroup.getHeight();
                float width2 = (float) (Math.random() * viewGroup.getWidth());
                imageView.setX(width);
                imageView.setY(height);
                // Adds 90 degrees to the heading from the start point to the end point; a straight
                // upward path (width2 equal to width) gives atan2 of -90 degrees and so no
                // rotation.
                imageView.setRotation(((float) Math.toDegrees(Math.atan2(-200 - height, width2 - width))) + 90.0f);
                viewGroup.addView(imageView);
                // Takes 1800 to 2300 ms and ends 200 px above the top edge.
                imageView.animate().x(width2).y(-200.0f).setDuration((long) (1800 + (Math.random() * 500))).setInterpolator(new DecelerateInterpolator()).withEndAction(new AnimationEndTask(29, animationHost, imageView)).start();
                return;
            default:
                // The burst center is half the width plus or minus up to 200 px, and a third of
                // the height plus or minus up to 150 px; the int division drops an odd pixel.
                float width3 = (((ViewGroup) animationHost.container).getWidth() / 2) + ((float) ((Math.random() * 400.0d) - 200.0d));
                ViewGroup viewGroup2 = (ViewGroup) animationHost.container;
                float height2 = (viewGroup2.getHeight() / 3) + ((float) ((Math.random() * 300.0d) - 150.0d));
                DefaultRandom defaultRandom = RandomBase.DEFAULT;
                String emoji = (String) CollectionUtils.pickRandom(ListFactory.listOf(new String[]{"✨", "🎇", "🎆", "⭐"}));
                for (int i = 0; i < 31; i++) {
                    TextView textView = new TextView((Context) animationHost.context);
                    textView.setText(emoji);
                    textView.setTextSize((float) ((Math.random() * 20.0d) + 15.0d));
                    textView.setAlpha(0.9f);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    textView.setX(width3);
                    textView.setY(height2);
                    viewGroup2.addView(textView);
                    double random2 = Math.random();
                    double d = 360;
                    double d2 = random2 * d;
                    // Travel is 100 to 300 dp, scaled to pixels. At an angle of 90 degrees cos is
                    // 0 and sin is 1, so the view moves straight down by that distance.
                    double distance = ((Math.random() * 200.0d) + 100) * ((Resources) animationHost.resources).getDisplayMetrics().density;
                    float targetX = width3 + ((float) (Math.cos(Math.toRadians(d2)) * distance));
                    double sin = Math.sin(Math.toRadians(d2));
                    float targetY = height2 + ((float) (sin * distance));
                    // Rotation spans -360 to +360 degrees and duration 600 to 1800 ms; the kind 2
                    // ViewRemovalRunnable removes the faded view from the container.
                    textView.animate().x(targetX).y(targetY).alpha(0.0f).rotationBy((float) ((Math.random() * 720.0d) - d)).setDuration((long) ((Math.random() * 1200.0d) + 600.0d)).withEndAction(new ViewRemovalRunnable(animationHost, textView, 2)).start();
                }
                return;
        }
    }
}
