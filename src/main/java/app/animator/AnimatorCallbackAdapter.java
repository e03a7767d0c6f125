/*
 * Turns a Kotlin function with no arguments into an animator listener. Only onAnimationEnd is
 * overridden, so the function runs each time the animation ends, which on Android also follows a
 * cancel, and its result is dropped.
 */
package app.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Runs the given callback when the animation ends.
 */
public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public final Function0 callback;

    public AnimatorCallbackAdapter(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callback.invoke();
    }
}
