/*
 * Declares two key-event callbacks, each returning a boolean, and extends l.
 */
package app.input;

import D0.l;

import android.view.KeyEvent;

public interface KeyInputHandler extends l {
    boolean onKeyEvent(KeyEvent keyEvent);

    boolean onPreKeyEvent(KeyEvent keyEvent);
}
