/*
 * Shared composable lambdas built once at class load and reused by every composition.
 */
package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public abstract class SettingsComposableSingletons {
    /**
     * Each wrapper runs the SettingsIconLambda instance it is given, whatever its field name: this
     * one the kind 3 drawable icon, the next the kind 1 icon, and iconLambda the back arrow.
     */
    public static final Function2 backArrowLambda = new ComposableLambdaImpl(397612935, false, SettingsIconLambda.FALLBACK_ICON);
    public static final Function2 fallbackIconLambda = new ComposableLambdaImpl(-1615243904, false, SettingsIconLambda.ICON);
    public static final Function2 iconLambda = new ComposableLambdaImpl(173424252, false, SettingsIconLambda.BACK_ARROW);
    /**
     * Wraps a three-argument body drawn inside a text button's row scope.
     */
    public static final Function2 textButtonLambda = new ComposableLambdaImpl(-402426139, false, TextButtonLabelLambda.INSTANCE);
    public static final Function2 titleLambda = new ComposableLambdaImpl(-1424226693, false, SettingsIconLambda.TITLE);
    // PreviewLambda reads them under the names of what they show: the cancel label, the back arrow
    // and the screen title.
    public static final Function2 buttonContent = textButtonLambda;
    public static final Function2 iconContent = iconLambda;
    public static final Function2 titleContent = titleLambda;
}
