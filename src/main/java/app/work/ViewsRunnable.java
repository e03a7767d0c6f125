/*
 * Hides up to three views by setting them GONE, which also frees their layout space. A null view
 * is skipped, so a caller may pass fewer than three.
 */
package app.work;

import android.view.View;

/**
 * End action of the home menu's collapse: the three secondary buttons, faded out, are taken off
 * the screen.
 */
public final class ViewsRunnable implements Runnable {
    public final View first;
    public final View second;
    public final View third;
    public final int kind;

    public ViewsRunnable(View first, View second, View third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (first != null) first.setVisibility(View.GONE);
        if (second != null) second.setVisibility(View.GONE);
        if (third != null) third.setVisibility(View.GONE);
    }
}
