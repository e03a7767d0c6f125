package app.settings.ui;

import lambdas.ComposableLambda;

public abstract class SettingsComposableSingletons {
    /**
     * Field names do not match the kinds they wrap: backArrowLambda holds kind 3 and iconLambda
     * holds kind 2. Check the kind before swapping uses.
     */
    public static final ComposableLambda backArrowLambda = new ComposableLambda(397612935, SettingsIconLambda.FALLBACK_ICON, false);
    public static final ComposableLambda fallbackIconLambda = new ComposableLambda(-1615243904, SettingsIconLambda.ICON, false);
    public static final ComposableLambda iconLambda = new ComposableLambda(173424252, SettingsIconLambda.BACK_ARROW, false);
    public static final ComposableLambda textButtonLambda = new ComposableLambda(-402426139, TextButtonLabelLambda.INSTANCE, false);
    /**
     * The numeric keys identify each lambda to the composer and must stay unique and stable
     * between compositions.
     */
    public static final ComposableLambda titleLambda = new ComposableLambda(-1424226693, SettingsIconLambda.TITLE, false);
}
