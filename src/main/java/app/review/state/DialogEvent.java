package app.review.state;

/**
 * Common base for effects that ask the screen to show a dialog.
 */
public abstract class DialogEvent extends ReviewEffect {}
