/*
 * Holds a target and its saved layout position, then moves the target so that it sits offset
 * pixels below that position.
 */
package ui.scroll;

import android.view.View;

import app.compose.CompactMap;

import java.util.NoSuchElementException;

import w1.J_2;

public final class ViewOffsetHelper {
    public Object view;
    public int layoutTop;
    public int layoutLeft;
    public int offset;

    public ViewOffsetHelper() {}

    public ViewOffsetHelper(Object view) {
        this.view = view;
    }

    public void updateOffsets() {
        final int targetTopOffset = offset;
        View view = (View) this.view;
        // Passes the gap between wanted and current displacement: with offset 10, layoutTop 100
        // and a current top of 105, it passes 5.
        J_2.l(
                view, targetTopOffset - (view.getTop() - layoutTop));

        final int targetLeftOffset = 0;
        J_2.k(
                view, targetLeftOffset - (view.getLeft() - layoutLeft));
    }

    public int getKeyAt(int index) {
        return ((CompactMap) view).keys[layoutLeft + index];
    }

    public Object getValueAt(int index) {
        return ((CompactMap) view).values[offset + index];
    }

    public long removeFirst() {
        int size = layoutLeft;
        if (size == 0) throw new NoSuchElementException();
        long elementZero = ((long[]) view)[layoutTop];
        // The head wraps by masking with offset, so with offset 7 a head of 7 returns to 0.
        layoutTop = (layoutTop + 1) & offset;
        layoutLeft = size - 1;
        return elementZero;
    }

}
