package app.ui4;

import lambdas.ComposableLambda;

/**
 * Holds the composable lambdas once per process so each composition reuses the same instance.
 */
public abstract class MainScreenComposables {
    public static final ComposableLambda gotItContent;
    public static final ComposableLambda menuContent;
    public static final ComposableLambda notificationsContent;
    public static final ComposableLambda tipContent;
    public static final ComposableLambda titleContent;

    static {
        AnimatedTitleContent animatedTitleContent = AnimatedTitleContent.Instance;
        // Each key is fixed for its lambda; changing a key makes the composer treat it as a new
        // group and drop its remembered state.
        titleContent = new ComposableLambda(1555100522, animatedTitleContent, false);
        NavComposables navComposables = NavComposables.menuContent;
        menuContent = new ComposableLambda(1274430313, navComposables, false);
        NavComposables navComposables2 = NavComposables.notificationsContent;
        notificationsContent = new ComposableLambda(-2030826760, navComposables2, false);
        GotItButtonContent gotItButtonContent = GotItButtonContent.Instance;
        gotItContent = new ComposableLambda(-415337760, gotItButtonContent, false);
        NavComposables navComposables3 = NavComposables.tipContent;
        tipContent = new ComposableLambda(1217563047, navComposables3, false);
    }
}
