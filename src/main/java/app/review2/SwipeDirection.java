/*
 * The four swipe directions SwipeTutorial checks in its step transitions.
 */
package app.review2;

public enum SwipeDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT;
}
