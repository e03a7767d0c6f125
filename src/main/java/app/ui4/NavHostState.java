/*
 * Mutable flag shared between the host factory and the attach listener, marking that navigation
 * setup has already run.
 */
package app.ui4;

public final class NavHostState {
    public boolean initialized;
}
