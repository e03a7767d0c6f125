/*
 * Builds one of three composable bodies, chosen by a kind number. Kinds 0 and 1 show the payload
 * string as text. Any other kind builds the font settings page. That page reads the saved font
 * size and font type from the package-named shared preferences and keeps them in remembered
 * snapshot state. It turns them into a family, weight, slant and size multiplier, and copies every
 * Material 3 type-scale token style with those values into a new Typography. The Typography, the
 * preferences, the fragment payload and both state holders then go to SettingsPageContent inside a
 * right-to-left layout direction.
 */
package app.settings.ui;

import app.compose.MangledCalls;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.Font;
import androidx.compose.material3.tokens.TypographyTokens;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.collections.ArraysKt;





import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brinetix.easyhefz.drawer.settings.SettingsFragment;

/**
 * Compose calls this as a two-argument content lambda with a Composer and the changed-flags
 * integer. kind picks the body and payload carries its one input.
 */
public final class FontSettingsContent implements Function2 {
    /**
     * A kind of 0 or 1 selects a text body; every other value selects the font settings page.
     */
    public final int kind;
    /**
     * Holds a String for kinds 0 and 1. For any other kind it is cast to SettingsFragment, so the
     * wrong type fails with ClassCastException on the first composition that reaches that branch.
     */
    public final Object payload;

    public FontSettingsContent(int i, Object value) {
        kind = i;
        payload = value;
    }

    /**
     * Every branch returns Unit. The second argument is the Compose changed bitmask for this call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object value = payload;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the flags are exactly 2 and the composer allows
                // skipping, nothing has changed since the last composition. The group is skipped
                // and the previous UI stays, without reading the payload. Any other flag value
                // recomposes; the other two branches follow the same rule.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The style comes from whatever Typography is current in LocalTypography at
                    // this point, not from the Typography built in the settings branch below.
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge();
                    // Text receives the payload string and the titleLarge style; every other Text
                    // parameter is left at its default.
                    MangledCalls.call(androidx.compose.material3.TextKt.class, "Text--4IGK_g", (String) value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This is the same Text call but with no style given, so Text uses its own
                    // default style.
                    MangledCalls.call(androidx.compose.material3.TextKt.class, "Text--4IGK_g", (String) value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // LocalContext supplies the context used both to open the preferences and to
                    // look up the font resource by name.
                    Context context = (Context) composer.consume(
                            AndroidCompositionLocals_androidKt.getLocalContext());
                    // The file name is the package name plus "_preferences", opened in private
                    // mode; a package a.b opens a.b_preferences.
                    SharedPreferences prefs = context.getSharedPreferences(
                            context.getPackageName() + "_preferences",
                            Context.MODE_PRIVATE);
                    // The two replace groups share one key and sit one after the other, so each
                    // remembered slot is matched by its position. Reordering them, or adding a
                    // remember between them, would mismatch the slots and make the casts fail.
                    composer.startReplaceGroup(1849434622);
                    // Composer.Empty marks a slot that was never filled. The preference is
                    // therefore read only on the first composition at this position. Later
                    // recompositions keep the remembered state even if the stored preference
                    // changes somewhere else.
                    Object sizeHolder = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (sizeHolder == empty) {
                        float scale;
                        // A missing key yields "medium", which reaches the default case and gives
                        // a scale of 1.0.
                        String sizeKey = prefs.getString("pref_key_font_size",
                                "medium");
                        if (sizeKey != null) {
                            // The stored size key maps to a multiplier: x_small is 0.8, small 0.9,
                            // large 1.15 and x_large 1.3. "medium" and any unknown string give
                            // 1.0.
                            switch (sizeKey) {
                                case "small":
                                    scale = 0.9f;
                                    break;
                                case "large":
                                    scale = 1.15f;
                                    break;
                                case "x_small":
                                    scale = 0.8f;
                                    break;
                                case "x_large":
                                    scale = 1.3f;
                                    break;
                                default:
                                    scale = 1.0f;
                                    break;
                            }
                        } else {
                            // getString can still return null when a null was stored, and that
                            // also gives 1.0.
                            scale = 1.0f;
                        }
                        // The multiplier is held as a MutableFloatState, so writing a new value
                        // recomposes this branch. The branch reads it for every style below.
                        sizeHolder = PrimitiveSnapshotStateKt.mutableFloatStateOf(scale);
                        composer.updateRememberedValue(sizeHolder);
                    }
                    MutableFloatState sizeMul = (MutableFloatState) sizeHolder;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1849434622);
                    Object typeHolder = composer.rememberedValue();
                    if (typeHolder == empty) {
                        // The default "sans_serif" matches no case below, so it keeps
                        // FontFamily.Default with normal weight and upright style. Structural
                        // equality means that setting the same string again does not trigger
                        // recomposition.
                        typeHolder = SnapshotStateKt.mutableStateOf(
                                prefs.getString("pref_key_font_type",
                                        "sans_serif"),
                                SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(typeHolder);
                    }
                    MutableState fontTypeState = (MutableState) typeHolder;
                    composer.endReplaceGroup();
                    // Default stays for sans_serif, bold, italic, null and any unrecognized key.
                    FontFamily family = FontFamily.Companion.getDefault();
                    String fontKey = (String) fontTypeState.getValue();
                    if (fontKey != null) {
                        switch (fontKey) {
                            case "serif":
                                family = FontFamily.Companion.getSerif();
                                break;
                            case "monospace":
                                family = FontFamily.Companion.getMonospace();
                                break;
                            case "vazirmatn":
                                try {
                                    // The font file is looked up by name; without it the default family stays.
                                    int vazirmatnRes = context.getResources().getIdentifier("vazirmatn", "font", context.getPackageName());
                                    // getIdentifier returns 0 when no font resource of that name
                                    // is packaged. Throwing here sends that case to the same catch
                                    // as any failure while building the font.
                                    if (vazirmatnRes == 0) throw new IllegalStateException("font vazirmatn not packaged");
                                    // This builds a one-element family from the resource at normal
                                    // weight. If anything here throws, family stays at Default.
                                    Font[] fonts = new Font[]{(Font) MangledCalls.call(FontKt.class, "Font-YpTlLL0$default", vazirmatnRes,
                                            FontWeight.Companion.getNormal(), 0, 0, 12, null)};
                                    family = FontFamilyKt.FontFamily(ArraysKt.asList(fonts));
                                } catch (Exception ignored) {
                                }
                                break;
                        }
                    }
                    // "bold" and "italic" are font-type values of their own. They change the
                    // weight or the slant but keep the default family. Only one of them can hold
                    // at a time, because both compare the same string.
                    FontWeight bold = Intrinsics.areEqual(
                            (String) fontTypeState.getValue(),
                            "bold") ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
                    boolean italic = Intrinsics.areEqual((String) fontTypeState.getValue(),
                            "italic");
                    TextStyles:
                    {
                    }
                    // The styles start from the library's type-scale tokens, not the current
                    // LocalTypography, so the result does not depend on any Typography provided
                    // above this point.
                    TextStyle displayLarge = TypographyTokens.INSTANCE.getDisplayLarge();
                    TextStyle displayMedium = TypographyTokens.INSTANCE.getDisplayMedium();
                    TextStyle displaySmall = TypographyTokens.INSTANCE.getDisplaySmall();
                    TextStyle headlineLarge = TypographyTokens.INSTANCE.getHeadlineLarge();
                    TextStyle headlineMedium = TypographyTokens.INSTANCE.getHeadlineMedium();
                    TextStyle headlineSmall = TypographyTokens.INSTANCE.getHeadlineSmall();
                    TextStyle titleLarge = TypographyTokens.INSTANCE.getTitleLarge();
                    TextStyle titleMedium = TypographyTokens.INSTANCE.getTitleMedium();
                    TextStyle titleSmall = TypographyTokens.INSTANCE.getTitleSmall();
                    TextStyle bodyLarge = TypographyTokens.INSTANCE.getBodyLarge();
                    TextStyle bodyMedium = TypographyTokens.INSTANCE.getBodyMedium();
                    TextStyle bodySmall = TypographyTokens.INSTANCE.getBodySmall();
                    TextStyle labelLarge = TypographyTokens.INSTANCE.getLabelLarge();
                    TextStyle labelMedium = TypographyTokens.INSTANCE.getLabelMedium();
                    TextStyle labelSmall = TypographyTokens.INSTANCE.getLabelSmall();
                    // Every style keeps its size unit and is scaled by the saved font size multiplier
                    long displayLargeSize = (Long) MangledCalls.callOn(displayLarge, "getFontSize-XSAIIZE");
                    // Reading the multiplier during composition subscribes this branch to the
                    // state, so a change rebuilds all fifteen styles.
                    float displayLargeScale = sizeMul.getFloatValue();
                    // This throws if the token's size is TextUnit.Unspecified, because an
                    // unspecified size has no value to multiply.
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", displayLargeSize);
                    // The new size is the token value times the multiplier, in the token's own
                    // unit. The mask 0xFF00000000 keeps the unit-type bits of the packed TextUnit
                    // while the value is rebuilt, so 16 sp at "large" becomes 16 × 1.15 = 18.4 sp.
                    // The slant is boxed from 1 for italic and 0 for normal.
                    TextStyle displayLargeNew = copyStyle(displayLarge,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",
                                    (Float) MangledCalls.call(TextUnit.class, "getValue-impl", displayLargeSize) * displayLargeScale,
                                    displayLargeSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    // The remaining fourteen styles repeat the same four steps: read the size,
                    // read the multiplier, check the unit, copy. Only the token differs.
                    long displayMediumSize = (Long) MangledCalls.callOn(displayMedium, "getFontSize-XSAIIZE");
                    float displayMediumScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", displayMediumSize);
                    TextStyle displayMediumNew = copyStyle(displayMedium,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",
                                    (Float) MangledCalls.call(TextUnit.class, "getValue-impl", displayMediumSize) * displayMediumScale,
                                    displayMediumSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long displaySmallSize = (Long) MangledCalls.callOn(displaySmall, "getFontSize-XSAIIZE");
                    float displaySmallScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", displaySmallSize);
                    TextStyle displaySmallNew = copyStyle(displaySmall,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",
                                    (Float) MangledCalls.call(TextUnit.class, "getValue-impl", displaySmallSize) * displaySmallScale,
                                    displaySmallSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long headlineLargeSize = (Long) MangledCalls.callOn(headlineLarge, "getFontSize-XSAIIZE");
                    float headlineLargeScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", headlineLargeSize);
                    // From here the product is written as scale × value. Float multiplication
                    // gives the same result in either order.
                    TextStyle headlineLargeNew = copyStyle(headlineLarge,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",headlineLargeScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", headlineLargeSize),
                                    headlineLargeSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long headlineMediumSize = (Long) MangledCalls.callOn(headlineMedium, "getFontSize-XSAIIZE");
                    float headlineMediumScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", headlineMediumSize);
                    TextStyle headlineMediumNew = copyStyle(headlineMedium,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",headlineMediumScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", headlineMediumSize),
                                    headlineMediumSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long headlineSmallSize = (Long) MangledCalls.callOn(headlineSmall, "getFontSize-XSAIIZE");
                    float headlineSmallScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", headlineSmallSize);
                    TextStyle headlineSmallNew = copyStyle(headlineSmall,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",headlineSmallScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", headlineSmallSize),
                                    headlineSmallSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long titleLargeSize = (Long) MangledCalls.callOn(titleLarge, "getFontSize-XSAIIZE");
                    float titleLargeScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", titleLargeSize);
                    TextStyle titleLargeNew = copyStyle(titleLarge,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",titleLargeScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", titleLargeSize),
                                    titleLargeSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long titleMediumSize = (Long) MangledCalls.callOn(titleMedium, "getFontSize-XSAIIZE");
                    float titleMediumScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", titleMediumSize);
                    TextStyle titleMediumNew = copyStyle(titleMedium,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",titleMediumScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", titleMediumSize),
                                    titleMediumSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long titleSmallSize = (Long) MangledCalls.callOn(titleSmall, "getFontSize-XSAIIZE");
                    float titleSmallScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", titleSmallSize);
                    TextStyle titleSmallNew = copyStyle(titleSmall,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",titleSmallScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", titleSmallSize),
                                    titleSmallSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long bodyLargeSize = (Long) MangledCalls.callOn(bodyLarge, "getFontSize-XSAIIZE");
                    float bodyLargeScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", bodyLargeSize);
                    TextStyle bodyLargeNew = copyStyle(bodyLarge,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",bodyLargeScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", bodyLargeSize),
                                    bodyLargeSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long bodyMediumSize = (Long) MangledCalls.callOn(bodyMedium, "getFontSize-XSAIIZE");
                    float bodyMediumScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", bodyMediumSize);
                    TextStyle bodyMediumNew = copyStyle(bodyMedium,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",bodyMediumScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", bodyMediumSize),
                                    bodyMediumSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long bodySmallSize = (Long) MangledCalls.callOn(bodySmall, "getFontSize-XSAIIZE");
                    float bodySmallScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", bodySmallSize);
                    TextStyle bodySmallNew = copyStyle(bodySmall,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",bodySmallScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", bodySmallSize),
                                    bodySmallSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long labelLargeSize = (Long) MangledCalls.callOn(labelLarge, "getFontSize-XSAIIZE");
                    float labelLargeScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", labelLargeSize);
                    TextStyle labelLargeNew = copyStyle(labelLarge,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",labelLargeScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", labelLargeSize),
                                    labelLargeSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long labelMediumSize = (Long) MangledCalls.callOn(labelMedium, "getFontSize-XSAIIZE");
                    float labelMediumScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", labelMediumSize);
                    TextStyle labelMediumNew = copyStyle(labelMedium,
                            0L,
                            (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",labelMediumScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", labelMediumSize),
                                    labelMediumSize & 0xFF00000000L),
                            bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long labelSmallSize = (Long) MangledCalls.callOn(labelSmall, "getFontSize-XSAIIZE");
                    float labelSmallScale = sizeMul.getFloatValue();
                    MangledCalls.call(TextUnitKt.class, "checkArithmetic--R2X_6o", labelSmallSize);
                    // The constructor order is display, headline, title, body, label, each from
                    // large to small. labelSmall's copy is built inline as the last argument, so
                    // all fifteen slots receive scaled styles.
                    Typography typography = new Typography(displayLargeNew, displayMediumNew, displaySmallNew,
                            headlineLargeNew, headlineMediumNew, headlineSmallNew,
                            titleLargeNew, titleMediumNew, titleSmallNew,
                            bodyLargeNew, bodyMediumNew,
                            bodySmallNew,
                            labelLargeNew, labelMediumNew,
                            copyStyle(labelSmall,
                                    0L,
                                    (Long) MangledCalls.call(TextUnitKt.class, "TextUnit-anM5pPY",
                                            labelSmallScale * (Float) MangledCalls.call(TextUnit.class, "getValue-impl", labelSmallSize),
                                            labelSmallSize & 0xFF00000000L),
                                    bold, (FontStyle) MangledCalls.call(FontStyle.class, "box-impl", italic ? 1 : 0),
                                    family, 0L,
                                    0L, null, 16777169));
                    // Everything inside runs with LayoutDirection.Rtl, whatever the device
                    // direction. rememberComposableLambda under a fixed key keeps one lambda
                    // instance across recompositions and updates the SettingsPageContent it wraps.
                    // This hands the page the freshly built Typography together with the
                    // preferences, the fragment and both state holders.
                    CompositionLocalKt.CompositionLocalProvider(CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Rtl),
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-986238816, true,
                                    new SettingsPageContent(typography, prefs, (SettingsFragment) value,
                                            sizeMul, fontTypeState, 0),
                                    composer, 54),
                            composer, 56);
                }
                return unit;
            }
        }
    }

    // The style with a new colour, size, weight, slant, family, letter spacing and line height, the
    // other attributes kept; mask bits mark the arguments left at their defaults (TextStyle.copy).
    private static TextStyle copyStyle(TextStyle style, long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
                                       FontFamily fontFamily, long letterSpacing, long lineHeight, Object unused, int mask) {
        // The positional slots follow TextStyle.copy. The nulls and zeros fill attributes this
        // helper never changes, and the mask alone decides which arguments are used and which are
        // defaulted.
        return (TextStyle) MangledCalls.call(TextStyle.class, "copy-p1EtxEg$default", style, color, fontSize, fontWeight, fontStyle,
                null, fontFamily, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0,
                null, mask, null);
    }
}
