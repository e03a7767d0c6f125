/*
 * A DrawerMoveTask fixed to open the drawer. create builds a fresh instance on the same drawer
 * state for each run and ignores the value it is given.
 */
package app.ui4;

import androidx.compose.material3.DrawerState;

import kotlin.coroutines.Continuation;

/**
 * Opens the drawer after an edge swipe toward the left (DismissDragHandler, mode 1).
 */
public final class DragLeftTask extends DrawerMoveTask {
    public DragLeftTask(DrawerState drawerState, Continuation continuation) {
        super(drawerState, true, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DragLeftTask(drawerState, continuation);
    }
}
