package app.settings.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import F3.v_2;

import L0.B_2;

import P.M0_2;
import P.Q0_2;
import P.R0_2;

import P0.r_2;
import P0.s_2;
import P0.t_2;
import P0.w_2;

import S.L0_2;
import S.Z_2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brinetix.easyhefz.drawer.settings.SettingsFragment;

/**
 * Composable lambda whose kind picks the content: 0 and 1 render the payload as a String, any
 * other value builds the font settings screen from a SettingsFragment payload.
 */
public final class FontSettingsContent implements Function2 {
    public final int kind;
    public final Object payload;

    public FontSettingsContent(int i, Object value) {
        kind = i;
        payload = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N6.p_2 unit = Unit.INSTANCE;
        Object value = payload;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    B_2 textStyle = ((Q0_2) composer.consume(R0_2.a)).g;
                    // Uses the typography style held at field g of the current text style local;
                    // case 1 passes no style and a different mask so the callee's default applies.
                    M0_2.b((String) value,
                            null, 0L, 0L,
                            null, 0L, null, 0L, 0,
                            false, 0,
                            0, textStyle, composer, 0, 0, 65534);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    M0_2.b((String) value,
                            null, 0L, 0L,
                            null, 0L, null, 0L, 0,
                            false, 0,
                            0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Context context = (Context) composer.consume(
                            AndroidCompositionLocals_androidKt.b);
                    // Reads the app's default preferences file, named after the package with the
                    // "_preferences" suffix.
                    SharedPreferences prefs = context.getSharedPreferences(
                            context.getPackageName() + "_preferences",
                            Context.MODE_PRIVATE);
                    // The group key must match the one used when the value was first remembered,
                    // or the cached state is not found on recomposition.
                    composer.startReplaceGroup(1849434622);
                    Object sizeHolder = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Only on first composition is the slot empty; after that the stored state is
                    // returned and the preference is not read again.
                    if (sizeHolder == empty) {
                        float scale;
                        // Unknown or missing keys fall back to a multiplier of 1.0, so a stored
                        // value outside the five known names renders at normal size.
                        String sizeKey = prefs.getString("pref_key_font_size",
                                "medium");
                        if (sizeKey != null) {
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
                            scale = 1.0f;
                        }
                        sizeHolder = S.d_2.E(scale);
                        composer.updateRememberedValue(sizeHolder);
                    }
                    Z_2 sizeMul = (Z_2) sizeHolder;
                    // Each group opened with Q must be closed with p(false) before the next group
                    // starts, or the slot table gets out of step.
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1849434622);
                    Object typeHolder = composer.rememberedValue();
                    if (typeHolder == empty) {
                        // The font type is held as observable state so a later change from the
                        // settings body recomposes this screen with the new family.
                        typeHolder = S.d_2.G(
                                prefs.getString("pref_key_font_type",
                                        "sans_serif"),
                                Q_2.r);
                        composer.updateRememberedValue(typeHolder);
                    }
                    L0_2 fontTypeState = (MutableState) typeHolder;
                    composer.endReplaceGroup();
                    P0.i_2 family = P0.i_2.n;
                    String fontKey = (String) fontTypeState.getValue();
                    // Only "serif", "monospace" and "vazirmatn" change the family; any other key,
                    // including "bold" and "italic", keeps the default family set above.
                    if (fontKey != null) {
                        switch (fontKey) {
                            case "serif":
                                family = P0.i_2.o;
                                break;
                            case "monospace":
                                family = P0.i_2.p;
                                break;
                            case "vazirmatn":
                                // If building the custom family throws, the default family stays
                                // in effect instead of failing the whole screen.
                                try {
                                    w_2[] fonts = new w_2[]{new w_2(
                                            t_2.q, new s_2(new r_2[0]))};
                                    family = new P0.l(O6.m_2.a0(fonts));
                                } catch (Exception ignored) {
                                }
                                break;
                        }
                    }
                    // Bold and italic are font type choices, not separate flags, so choosing one
                    // of them means using the default family.
                    t_2 bold = b7.j_2.a(
                            (String) fontTypeState.getValue(),
                            "bold") ? t_2.t : t_2.q;
                    boolean italic = b7.j_2.a((String) fontTypeState.getValue(),
                            "italic");
                    TextStyles:
                    {
                    }
                    B_2 displayLarge = R.r_2.d;
                    B_2 displayMedium = R.r_2.e;
                    B_2 displaySmall = R.r_2.f;
                    B_2 headlineLarge = R.r_2.g;
                    B_2 headlineMedium = R.r_2.h;
                    B_2 headlineSmall = R.r_2.i;
                    B_2 titleLarge = R.r_2.m;
                    B_2 titleMedium = R.r_2.n;
                    B_2 titleSmall = R.r_2.o;
                    B_2 bodyLarge = R.r_2.a;
                    B_2 bodyMedium = R.r_2.b;
                    B_2 bodySmall = R.r_2.c;
                    B_2 labelLarge = R.r_2.j;
                    B_2 labelMedium = R.r_2.k;
                    B_2 labelSmall = R.r_2.l;
                    // Every style keeps its size unit and is scaled by the saved font size multiplier
                    long displayLargeSize = displayLarge.a.b;
                    float displayLargeScale = sizeMul.h();
                    // Checked before the arithmetic, so the size value is validated before it is
                    // scaled.
                    v_2.e(displayLargeSize);
                    B_2 displayLargeNew = B_2.a(displayLarge,
                            0L,
                            v_2.I(
                                    W0.l.c(displayLargeSize) * displayLargeScale,
                                    displayLargeSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long displayMediumSize = displayMedium.a.b;
                    float displayMediumScale = sizeMul.h();
                    v_2.e(displayMediumSize);
                    B_2 displayMediumNew = B_2.a(displayMedium,
                            0L,
                            v_2.I(
                                    W0.l.c(displayMediumSize) * displayMediumScale,
                                    displayMediumSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long displaySmallSize = displaySmall.a.b;
                    float displaySmallScale = sizeMul.h();
                    v_2.e(displaySmallSize);
                    B_2 displaySmallNew = B_2.a(displaySmall,
                            0L,
                            v_2.I(
                                    W0.l.c(displaySmallSize) * displaySmallScale,
                                    displaySmallSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long headlineLargeSize = headlineLarge.a.b;
                    float headlineLargeScale = sizeMul.h();
                    v_2.e(headlineLargeSize);
                    B_2 headlineLargeNew = B_2.a(headlineLarge,
                            0L,
                            v_2.I(headlineLargeScale * W0.l.c(headlineLargeSize),
                                    headlineLargeSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long headlineMediumSize = headlineMedium.a.b;
                    float headlineMediumScale = sizeMul.h();
                    v_2.e(headlineMediumSize);
                    B_2 headlineMediumNew = B_2.a(headlineMedium,
                            0L,
                            v_2.I(headlineMediumScale * W0.l.c(headlineMediumSize),
                                    headlineMediumSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long headlineSmallSize = headlineSmall.a.b;
                    float headlineSmallScale = sizeMul.h();
                    v_2.e(headlineSmallSize);
                    B_2 headlineSmallNew = B_2.a(headlineSmall,
                            0L,
                            v_2.I(headlineSmallScale * W0.l.c(headlineSmallSize),
                                    headlineSmallSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long titleLargeSize = titleLarge.a.b;
                    float titleLargeScale = sizeMul.h();
                    v_2.e(titleLargeSize);
                    B_2 titleLargeNew = B_2.a(titleLarge,
                            0L,
                            v_2.I(titleLargeScale * W0.l.c(titleLargeSize),
                                    titleLargeSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long titleMediumSize = titleMedium.a.b;
                    float titleMediumScale = sizeMul.h();
                    v_2.e(titleMediumSize);
                    B_2 titleMediumNew = B_2.a(titleMedium,
                            0L,
                            v_2.I(titleMediumScale * W0.l.c(titleMediumSize),
                                    titleMediumSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long titleSmallSize = titleSmall.a.b;
                    float titleSmallScale = sizeMul.h();
                    v_2.e(titleSmallSize);
                    B_2 titleSmallNew = B_2.a(titleSmall,
                            0L,
                            v_2.I(titleSmallScale * W0.l.c(titleSmallSize),
                                    titleSmallSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long bodyLargeSize = bodyLarge.a.b;
                    float bodyLargeScale = sizeMul.h();
                    v_2.e(bodyLargeSize);
                    B_2 bodyLargeNew = B_2.a(bodyLarge,
                            0L,
                            v_2.I(bodyLargeScale * W0.l.c(bodyLargeSize),
                                    bodyLargeSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long bodyMediumSize = bodyMedium.a.b;
                    float bodyMediumScale = sizeMul.h();
                    v_2.e(bodyMediumSize);
                    B_2 bodyMediumNew = B_2.a(bodyMedium,
                            0L,
                            v_2.I(bodyMediumScale * W0.l.c(bodyMediumSize),
                                    bodyMediumSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long bodySmallSize = bodySmall.a.b;
                    float bodySmallScale = sizeMul.h();
                    v_2.e(bodySmallSize);
                    B_2 bodySmallNew = B_2.a(bodySmall,
                            0L,
                            v_2.I(bodySmallScale * W0.l.c(bodySmallSize),
                                    bodySmallSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long labelLargeSize = labelLarge.a.b;
                    float labelLargeScale = sizeMul.h();
                    v_2.e(labelLargeSize);
                    B_2 labelLargeNew = B_2.a(labelLarge,
                            0L,
                            v_2.I(labelLargeScale * W0.l.c(labelLargeSize),
                                    labelLargeSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long labelMediumSize = labelMedium.a.b;
                    float labelMediumScale = sizeMul.h();
                    v_2.e(labelMediumSize);
                    B_2 labelMediumNew = B_2.a(labelMedium,
                            0L,
                            v_2.I(labelMediumScale * W0.l.c(labelMediumSize),
                                    labelMediumSize & 0xFF00000000L),
                            bold, new P0.p_2(italic ? 1 : 0),
                            family, 0L,
                            0L, null, 16777169);
                    long labelSmallSize = labelSmall.a.b;
                    float labelSmallScale = sizeMul.h();
                    v_2.e(labelSmallSize);
                    // The fifteen styles must be passed in this exact order, matching the
                    // constructor's slots from displayLarge through labelSmall.
                    Q0_2 typography = new Q0_2(displayLargeNew, displayMediumNew, displaySmallNew,
                            headlineLargeNew, headlineMediumNew, headlineSmallNew,
                            titleLargeNew, titleMediumNew, titleSmallNew,
                            bodyLargeNew, bodyMediumNew,
                            bodySmallNew,
                            labelLargeNew, labelMediumNew,
                            B_2.a(labelSmall,
                                    0L,
                                    v_2.I(
                                            labelSmallScale * W0.l.c(labelSmallSize),
                                            labelSmallSize & 0xFF00000000L),
                                    bold, new P0.p_2(italic ? 1 : 0),
                                    family, 0L,
                                    0L, null, 16777169));
                    // The settings body is laid out right to left regardless of device locale.
                    S.d_2.a(E0.k0_2.l.a(W0.j_2.Rtl),
                            a0.f_2.c(-986238816,
                                    new FontSettingsBody(typography, prefs, (SettingsFragment) value,
                                            sizeMul, fontTypeState, 0),
                                    composer),
                            composer, 56);
                }
                return unit;
            }
        }
    }
}
