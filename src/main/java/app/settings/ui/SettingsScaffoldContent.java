package app.settings.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.helpers.SettingsUiKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import D.E_2;

import P.A_2;
import P.C_2;
import P.u0_2;

import S.g0_2;

import android.content.SharedPreferences;

/**
 * Scaffold body: a full-size column padded by the scaffold insets, holding a header section, a
 * divider and a footer section.
 */
public final class SettingsScaffoldContent implements Function3 {
    public final SharedPreferences prefs;
    public final Function1 headerContent;
    public final Function1 footerContent;

    public SettingsScaffoldContent(SharedPreferences prefs,
                                   Function1 headerContent,
                                   Function1 footerContent) {
        this.prefs = prefs;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        E_2 paddingValues = (E_2) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        b7.j_2.f(paddingValues, "paddingValues");
        if ((flags & 6) == 0) {
            flags |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Bits 19 mask the skip bit and the padding change bits; 18 means padding is unchanged and
        // skipping is allowed.
        if ((flags & 19) == 18 && composer.getSkipping())
            composer.skipToGroupEnd();
        else {
            e0.i_2 modifier = Modifier.Companion;
            Modifier fullSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // Applying the scaffold padding keeps the content clear of the bars the scaffold
            // places around it.
            Modifier padded = androidx.compose.foundation.layout.b_2.d(fullSize, paddingValues);
            D.b_2 arrangement = D.f_2.a;
            D.p_2 rowPolicy = D.n_2.a(e0.a_2.y,
                    composer, 0);
            int compositeKeyHash = composer.getCompoundKeyHash();
            g0_2 registry = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = e0.m_2.c(composer, padded);
            D0.j_2.a.getClass();
            D0.n_2 ctor = D0.i_2.b;
            composer.startNode();
            // A new column node is created on first insertion; on later passes the existing one is
            // reused.
            if (composer.getInserting())
                composer.createNode(ctor);
            else
                composer.useNode();
            S.d_2.N(composer, D0.i_2.e, rowPolicy);
            S.d_2.N(composer, D0.i_2.d, registry);
            D0.h setCompositeKey = D0.i_2.f;
            // The composite key is written only for a new node or when it differs from the stored
            // one.
            if (composer.getInserting() || !b7.j_2.a(composer.rememberedValue(),
                    Integer.valueOf(compositeKeyHash)))
                h4.b_2.q(compositeKeyHash, composer, compositeKeyHash,
                        setCompositeKey);
            S.d_2.N(composer, D0.i_2.c, composedModifier);
            SettingsUiKt.AppearanceTitle(6, composer);
            SharedPreferences prefs = this.prefs;
            SettingsUiKt.FontSizeSetting(prefs,
                    headerContent, composer,
                    0);
            int horizontalPadding = 16;
            // The divider is inset 16 horizontally and takes its color from the current color
            // scheme.
            u0_2.c(
                    androidx.compose.foundation.layout.b_2.g(modifier,
                            horizontalPadding, 0, 2),
                    0.0f,
                    ((A_2)
                            composer.consume(C_2.a))
                            .r,
                    composer, 6, 2);
            SettingsUiKt.FontTypeSetting(prefs, footerContent,
                    composer, 0);
            // Closes the column node opened above; this must pair with the node start before
            // returning.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
