package interfaces;

/**
 * Marks the activity that hosts the app's navigation (MainActivity). It declares no members: the
 * callers only use it as a type.
 */
public interface NavigationController {
}
