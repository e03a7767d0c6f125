package app.ui4;

import kotlin.jvm.functions.Function2;

/**
 * Holds the composable lambdas once per process so each composition reuses the same instance.
 */
public abstract class MainScreenComposables {
    public static final Function2 gotItContent;
    public static final Function2 menuContent;
    public static final Function2 notificationsContent;
    public static final Function2 tipContent;
    public static final Function2 titleContent;

    static {
        AnimatedTitleContent animatedTitleContent = AnimatedTitleContent.Instance;
        // Each key is fixed for its lambda; changing a key makes the composer treat it as a new
        // group and drop its remembered state.
        titleContent = new Function2(1555100522, animatedTitleContent, false);
        NavComposables navComposables = NavComposables.menuContent;
        menuContent = new Function2(1274430313, navComposables, false);
        NavComposables navComposables2 = NavComposables.notificationsContent;
        notificationsContent = new Function2(-2030826760, navComposables2, false);
        GotItButtonContent gotItButtonContent = GotItButtonContent.Instance;
        gotItContent = new Function2(-415337760, gotItButtonContent, false);
        NavComposables navComposables3 = NavComposables.tipContent;
        tipContent = new Function2(1217563047, navComposables3, false);
    }
}
