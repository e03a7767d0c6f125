/*
 * Single shared ReviewEffect instance that carries no data.
 */
package app.review.state;

public final class NoOpEvent extends ReviewEffect {
    public static final NoOpEvent INSTANCE = new NoOpEvent();
}
