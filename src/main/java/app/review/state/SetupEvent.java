/*
 * Abstract subtype of ReviewEffect with no members of its own.
 */
package app.review.state;

public abstract class SetupEvent extends ReviewEffect {}
