/*
 * Key-input node that acts only on pre-key events. onPreKeyEvent wraps the event in a
 * KeyEventWrapper and returns the Boolean from preKeyEventHandler, while onKeyEvent always returns
 * false.
 */
package app.input;

import E0.u_2;

import android.view.KeyEvent;

import e0.k_2;

public final class KeyInputNode extends k_2 implements KeyInputHandler {
    public u_2 preKeyEventHandler;

    @Override // app.input.KeyInputHandler
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    @Override // app.input.KeyInputHandler
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        u_2 handler = this.preKeyEventHandler;
        // With no handler set, the pre-key event is reported as not handled.
        if (handler != null) {
            // The cast requires the handler to return a Boolean; any other result type throws
            // ClassCastException.
            return ((Boolean) handler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }
}
