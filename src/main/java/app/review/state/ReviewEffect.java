package app.review.state;

/**
 * Base of everything the review view model sends to the screen once: events, dialog requests and
 * effects.
 */
public abstract class ReviewEffect {}
