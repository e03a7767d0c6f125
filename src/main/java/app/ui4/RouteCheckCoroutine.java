/*
 * A DrawerMoveTask fixed to close the drawer. create makes a new instance on the same drawer state
 * for every run and ignores the value it is given.
 */
package app.ui4;

import androidx.compose.material3.DrawerState;

import kotlin.coroutines.Continuation;

/**
 * Closes the drawer (Back while it is open).
 */
public final class RouteCheckCoroutine extends DrawerMoveTask {
    public RouteCheckCoroutine(DrawerState drawerState, Continuation continuation) {
        super(drawerState, false, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RouteCheckCoroutine(drawerState, continuation);
    }
}
