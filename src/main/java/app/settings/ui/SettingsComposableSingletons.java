package app.settings.ui;

import kotlin.jvm.functions.Function2;

public abstract class SettingsComposableSingletons {
    /**
     * Field names do not match the kinds they wrap: backArrowLambda holds kind 3 and iconLambda
     * holds kind 2. Check the kind before swapping uses.
     */
    public static final Function2 backArrowLambda = new Function2(397612935, SettingsIconLambda.FALLBACK_ICON, false);
    public static final Function2 fallbackIconLambda = new Function2(-1615243904, SettingsIconLambda.ICON, false);
    public static final Function2 iconLambda = new Function2(173424252, SettingsIconLambda.BACK_ARROW, false);
    public static final Function2 textButtonLambda = new Function2(-402426139, TextButtonLabelLambda.INSTANCE, false);
    /**
     * The numeric keys identify each lambda to the composer and must stay unique and stable
     * between compositions.
     */
    public static final Function2 titleLambda = new Function2(-1424226693, SettingsIconLambda.TITLE, false);
}
