/*
 * Holds shared composable lambdas for the main screen's title, menu and notification icons,
 * acknowledgement button and tip heading. Each one wraps a stateless singleton content object in a
 * ComposableLambdaImpl with a fixed key, built once when the class loads.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public abstract class MainScreenComposables {
    public static final Function2 gotItContent;
    public static final Function2 menuContent;
    public static final Function2 notificationsContent;
    public static final Function2 tipContent;
    public static final Function2 titleContent;

    static {
        AnimatedTitleContent animatedTitleContent = AnimatedTitleContent.Instance;
        // The integer is the lambda's group key; keeping it fixed gives each wrapper a stable
        // identity in the composition, and false marks it as not tracking captured changes.
        titleContent = new ComposableLambdaImpl(1555100522, false, animatedTitleContent);
        NavComposables navComposables = NavComposables.menuContent;
        menuContent = new ComposableLambdaImpl(1274430313, false, navComposables);
        // The menu, notifications and tip wrappers all use NavComposables singletons; only the
        // variant inside each one differs.
        NavComposables navComposables2 = NavComposables.notificationsContent;
        notificationsContent = new ComposableLambdaImpl(-2030826760, false, navComposables2);
        GotItButtonContent gotItButtonContent = GotItButtonContent.Instance;
        gotItContent = new ComposableLambdaImpl(-415337760, false, gotItButtonContent);
        NavComposables navComposables3 = NavComposables.tipContent;
        tipContent = new ComposableLambdaImpl(1217563047, false, navComposables3);
    }
}
