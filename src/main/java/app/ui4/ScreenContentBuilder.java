/*
 * Supplies composable content for three screen slots, chosen by the constructor used. Mode 0 fills
 * a modal drawer sheet with right-to-left settings content. Mode 1 puts a notifications icon
 * button in a centered top bar. Mode 2 shows a menu list inside AnimatedVisibility. The untyped
 * fields change type with the mode and are cast only inside the matching branch. Modes 1 and 2
 * cache their click handler in the composer, so it survives recomposition until its key inputs
 * change.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import android.content.Context;

import java.util.List;

import app.flashcard.dao.MediaDictionaryAction;
import app.helpers.SettingsUiKt;
import app.settings.ui.SettingsScreenContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import toolbar.TopBarAction;

public final class ScreenContentBuilder implements Function3 {

    public final int mode;

    /**
     * String in modes 0 and 2, MutableState in mode 1.
     */
    public final Object textOrState;

    public final Context context;

    /**
     * NavController in modes 0 and 2, MutableState in mode 1.
     */
    public final Object controllerOrState;

    /**
     * Function0 in mode 0, MutableState in mode 1, and the List of menu entries in mode 2.
     */
    public final Object payload;

    /** Mode 0: the drawer's logout action, run by its logout entry. */
    public Function0 onLogout;

    /**
     * Mode 2: the list and label are handed to MenuList together with a cached item handler.
     */
    public ScreenContentBuilder(List mediaCards, String addMediaLabel, Context context, NavController activity) {
        this.mode = 2;
        this.payload = mediaCards;
        this.textOrState = addMediaLabel;
        this.context = context;
        this.controllerOrState = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                ColumnScope drawerSheetScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(drawerSheetScope, "$this$ModalDrawerSheet");
                // Skips only when bit 16 is set, bit 1 is clear and the composer allows skipping:
                // flags 16 can skip, while 17 or 0 always compose.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Forces right-to-left layout for everything inside the drawer sheet.
                    ProvidedValue localizationConfig = CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Rtl);
                    NavController binderScope = (NavController) this.controllerOrState;
                    Function0 expandAllControl = (Function0) this.payload;
                    String summary = (String) this.textOrState;
                    Context context = this.context;
                    // onLogout is passed on as is, so it is null unless the five-argument
                    // constructor was used.
                    CompositionLocalKt.CompositionLocalProvider(localizationConfig, (Function2) ComposableLambdaKt.rememberComposableLambda(1030678822, true, new SettingsScreenContent(summary, context, binderScope, expandAllControl, this.onLogout), composer, 54), composer, 56);
                }
                return Unit.INSTANCE;
            case 1:
                RowScope topBarScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(topBarScope, "$this$CenterAlignedTopAppBar");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1224400529);
                    Context context2 = this.context;
                    boolean changed = composer2.changedInstance(context2);
                    Object remembered = composer2.rememberedValue();
                    // Rebuilt only when the context instance has changed or nothing is cached yet;
                    // the three states are captured when the action is built.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        Function0 action = new TopBarAction(context2, (MutableState) this.textOrState, (MutableState) this.controllerOrState, (MutableState) this.payload);
                        composer2.updateRememberedValue(action);
                        remembered = action;
                    }
                    Function0 actionCallback = (Function0) remembered;
                    composer2.endReplaceGroup();
                    IconButtonKt.IconButton(actionCallback, null, false, null, null, MainScreenComposables.notificationsContent, composer2, 196608, 30);
                }
                return Unit.INSTANCE;
            default:
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer3 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                composer3.startReplaceGroup(-1633490746);
                Context context3 = this.context;
                boolean changed2 = composer3.changedInstance(context3);
                NavController controller = (NavController) this.controllerOrState;
                // Uses | rather than || so both changedInstance calls always run and each records
                // its input in the composer's slots.
                boolean changedInstance = changed2 | composer3.changedInstance(controller);
                Object remembered3 = composer3.rememberedValue();
                if (changedInstance || remembered3 == Composer.Companion.getEmpty()) {
                    Function1 onItem = new MediaDictionaryAction(6, context3, controller);
                    composer3.updateRememberedValue(onItem);
                    remembered3 = onItem;
                }
                composer3.endReplaceGroup();
                // The handler passed here is the cached one, so the list keeps a stable callback
                // across recompositions.
                SettingsUiKt.MenuList((List) this.payload, (String) this.textOrState, (Function1) remembered3, composer3, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1: the three states go to the TopBarAction built in the top-bar branch.
     */
    public ScreenContentBuilder(Context context, MutableState textState, MutableState controllerState, MutableState payloadState) {
        this.mode = 1;
        this.context = context;
        this.textOrState = textState;
        this.controllerOrState = controllerState;
        this.payload = payloadState;
    }

    /**
     * Mode 0 without a logout action; onLogout stays null.
     */
    public ScreenContentBuilder(String text, Context context, NavController controller, Function0 action) {
        this.mode = 0;
        this.textOrState = text;
        this.context = context;
        this.controllerOrState = controller;
        this.payload = action;
    }

    /**
     * Mode 0 with a logout action, which is passed on to SettingsScreenContent.
     */
    public ScreenContentBuilder(String text, Context context, NavController controller, Function0 action, Function0 onLogout) {
        this(text, context, controller, action);
        this.onLogout = onLogout;
    }
}
