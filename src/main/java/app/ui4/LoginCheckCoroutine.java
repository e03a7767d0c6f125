/*
 * A DrawerMoveTask fixed to close the drawer. create makes a new instance on the same drawer state
 * for every run and ignores the value it is given.
 */
package app.ui4;

import androidx.compose.material3.DrawerState;

import kotlin.coroutines.Continuation;

/**
 * Closes the drawer (after a drawer item is chosen).
 */
public final class LoginCheckCoroutine extends DrawerMoveTask {
    public LoginCheckCoroutine(DrawerState drawerState, Continuation continuation) {
        super(drawerState, false, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoginCheckCoroutine(drawerState, continuation);
    }
}
