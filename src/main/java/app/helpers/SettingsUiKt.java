/*
 * Collects static helpers of two kinds: small utilities for files, content URIs, animators and
 * number conversions, and Jetpack Compose functions for a navigation drawer, a bottom menu bar and
 * a settings screen. The font-size and font-type settings each keep the selected key and a
 * dialog-visible flag in remembered MutableState, show the current choice through SettingRow, and
 * open OptionsDialog while the flag is set. MenuList places one MenuItemRow per BottomNavItem over
 * a canvas, and picks the selected item by route prefix. Every composable here follows the same
 * protocol: open a restart group, compare argument change bits to decide whether it may skip, emit
 * layout nodes, then register a restart block with the returned scope.
 */
package app.helpers;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.foundation.layout.SpacerKt;
import titles.AppearanceTitleRestart;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import app.settings.ui.PreviewLambda;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.text.StringsKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.layout.PaddingKt;
import app.compose.MangledCalls;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerItemDefaults;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;




import kotlin.collections.CollectionsKt;






import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;




import androidx.compose.foundation.interaction.MutableInteractionSource;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;



import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.ColorScheme;



import app.ui4.ScopeLauncher;
import app.ui4.WaveDrawer;
import app.ui4.ScreenContentBuilder;
import app.ui4.GraphicsLayerModifier;
import app.ui4.ScreenScaffold;
import app.ui4.NavBarWrapper;
import app.ui4.BottomNavItem;
import app.ui4.IconLabelRenderer;
import app.ui4.RowBinder;
import app.ui4.DismissDragHandler;
import app.ui4.BottomNavItemLabel;
import app.ui4.NavItemsBar;
import app.ui4.TipsLoader;

import androidx.navigation.NavController;





import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;



import app.chapters.ActionLambda;
import app.settings.ui.BooleanSetterAction;
import app.settings.ui.SettingsPageContent;
import app.settings.ui.PreferenceEffectLambda;
import app.settings.ui.FontPreferenceChangeLambda;
import app.settings.ui.ListPreferenceLambda;
import app.settings.ui.OptionListContent;
import app.settings.ui.SettingsScaffoldContent;
import app.settings.ui.SettingsComposableSingletons;
import app.settings.ui.PreferenceActionLambda;
import app.settings.ui.FontSettingsContent;










import androidx.compose.ui.Modifier;





/**
 * Abstract and declares only static members, so it serves as a namespace for these functions, not
 * as a type that holds state.
 */
public abstract class SettingsUiKt {

    /**
     * Intrinsics only the upper bound. toIndex equal to size is allowed, and negative values pass.
     */
    public static final void checkFromToIndex(int toIndex, int size) {
        // For example, size 5 with toIndex 5 passes and toIndex 6 throws, and the message carries
        // both numbers.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Returns true only if every byte of the raw resource reached the file; an IOException during
     * the copy yields false through copyStreamToFile.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int resId) {
        InputStream openRawResource = null;
        try {
            // A missing resource id throws from openRawResource before the copy starts, and
            // nothing here catches it; the finally block still runs and closeQuietly accepts the
            // null.
            openRawResource = resources.openRawResource(resId);
            return copyStreamToFile(file, openRawResource);
        } finally {
            // copyStreamToFile does not close the stream it reads, so the stream opened here is
            // closed here, even if the copy threw.
            closeQuietly(openRawResource);
        }
    }

    /**
     * Writes the whole stream into the file, replacing whatever the file held before, and returns
     * true at end of stream or false after an IOException. The caller keeps ownership of
     * inputStream.
     */
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // allowThreadDiskWrites returns the policy that was in force, and the finally block
        // restores it, so disk writes are allowed on this thread only for the length of the copy.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // The false flag opens the file for overwrite, not append, so a reused temp file is
            // truncated first.
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 only at end of stream. An empty stream therefore leaves an empty
                // file and still returns true.
                if (read == -1) {
                    return true;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            // Closing the output before the policy is restored keeps the close, which may flush to
            // disk, inside the relaxed policy.
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * Creates a new, empty file in the app cache directory, named after this process and thread,
     * and returns it; returns null when there is no cache directory or when none of the 100 names
     * could be created.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // With pid 1234 and tid 1240 the candidates are ".font1234-1240-0", ".font1234-1240-1" and
        // so on. The leading dot hides the files from plain directory listings.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int attempt = 0; attempt < 100; attempt++) {
            File file = new File(cacheDir, prefix + attempt);
            try {
                // createNewFile creates the file only when no file of that name exists and returns
                // false otherwise, so the first name it creates belongs to this call alone.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        // Reached after all 100 names, 0 through 99, have failed.
        return null;
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Maps the whole content behind the URI read-only into memory. Returns null when the resolver
     * yields no descriptor or any IOException occurs; other exceptions from the resolver are not
     * caught here.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // Mode "r" asks for read access only, and the null argument passes no cancellation signal.
        // The try-with-resources closes the descriptor on every path out of the block.
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                // A mapping stays valid after the channel and stream are closed, so returning it
                // from inside the try blocks is sound. A zero-length source gives a buffer with no
                // remaining bytes.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException unused) {
            return null;
        }
    }

    public static void traverseParents(InputConnection inputConnection, EditorInfo editorInfo, TextView textView) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
        }
    }

    /**
     * Starts every animator in the list at the same moment and adds one extra animator whose
     * length equals the longest child's end time. The caller's list is changed: it gains that
     * extra animator at index 0.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long totalDuration = 0;
        for (int index = 0; index < size; index++) {
            Animator animator = (Animator) arrayList.get(index);
            // A child ends at its start delay plus its duration. For children (duration 200, delay
            // 100) and (duration 250, delay 0), the ends are 300 and 250, so totalDuration becomes
            // 300.
            totalDuration = Math.max(totalDuration, animator.getDuration() + animator.getStartDelay());
        }
        // A no-op animator keeps the set running for the longest child.
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        // Inserting at index 0 shifts every caller element up by one. Calling this twice on the
        // same list leaves two such animators in it.
        arrayList.add(0, spacer);
        animatorSet.playTogether(arrayList);
    }

    /**
     * Turns a value expressed in one of three units into an absolute amount. Mode 0 multiplies by
     * viewportHeight, mode 1 by lineHeight, and mode 2 returns the value unchanged.
     */
    public static float scaleByMode(int mode, float value, int lineHeight, int viewportHeight) {
        // -3.4028235E38f is the negative of Float.MAX_VALUE. It passes through unchanged as a
        // marker, and it is also the result for any unknown mode.
        if (value == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        float factor;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    return -3.4028235E38f;
                }
                return value;
            }
            factor = lineHeight;
        } else {
            factor = viewportHeight;
        }
        // For example, mode 1 with value 1.5 and lineHeight 20 gives 30, and mode 0 with value
        // 0.25 and viewportHeight 800 gives 200.
        return value * factor;
    }

    /**
     * Narrows a long to int by saturating rather than wrapping. 3000000000L gives
     * Integer.MAX_VALUE, -3000000000L gives Integer.MIN_VALUE, and 42L gives 42. A plain cast of
     * 3000000000L would give -1294967296.
     */
    public static int toIntClamped(long value) {
        return value > 2147483647L ? Integer.MAX_VALUE : value < -2147483648L ? Integer.MIN_VALUE : (int) value;
    }

    /**
     * Draws the navigation drawer sheet. The sheet's content is built from the current route, the
     * Android context, the navigator and both callbacks, so each redraw of the drawer reflects the
     * route passed in.
     */
    public static final void DrawerContent(NavController navigator, String currentRoute, Function0 onCloseDrawer, Function0 onLogout, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onCloseDrawer, "onCloseDrawer");
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        // The integer key identifies this function's group in the composition; startRestartGroup
        // must be paired with the endRestartGroup below on every path.
        composer.startRestartGroup(-899769150);
        // Each parameter owns a few bits of the flags: 4 marks an argument as changed and 2 as
        // unchanged (32/16 and 256/128 for the next two). Masking with 0x93 and comparing to 146
        // (2 + 16 + 128) means navigator, currentRoute and onCloseDrawer all report unchanged and
        // bit 0, which forces recomposition, is clear. Only then, and only while the composer
        // allows skipping, is the body skipped.
        if (((changed | (composer.changedInstance(navigator) ? 4 : 2) | (composer.changed(currentRoute) ? 32 : 16) | (composer.changedInstance(onCloseDrawer) ? 256 : 128)) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The context is read from the composition so that drawer entries which need it get
            // the one of the hosting view.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The sheet's container colour is the surface colour of the current Material colour
            // scheme, so it follows theme changes.
            MangledCalls.call(NavigationDrawerKt.class, "ModalDrawerSheet-afqeVBk", null, null, ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getSurface-0d7_KjU")).longValue(), 0L, 0.0f, null,
                    ComposableLambdaKt.rememberComposableLambda(-1634876314, true, new ScreenContentBuilder(currentRoute, context, navigator, onCloseDrawer, onLogout), composer, 54), composer, 1572864, 59);
        }
        // endRestartGroup returns null when nothing in this body can trigger recomposition.
        // Otherwise the block given to updateScope is what the runtime runs to recompose this
        // function with the same arguments and change flags.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PreferenceActionLambda(navigator, currentRoute, onCloseDrawer, onLogout, changed));
        }
    }

    /**
     * Shows one drawer entry with a text label and an icon. It is highlighted when currentRoute
     * equals its route exactly, and tapping it runs onClick.
     */
    public static final void MenuItem(String title, int iconRes, String route, String currentRoute, Function0 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-1684330737);
        // Each of the five parameters adds a changed or unchanged bit in its own slot: 4/2, 32/16,
        // 256/128, 2048/1024 and 16384/8192.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(iconRes) ? 32 : 16) | (composer.changed(route) ? 256 : 128) | (composer.changed(currentRoute) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // 0x2493 keeps bit 0 plus the unchanged bit of all five slots. Equality with 9362 (2 + 16
        // + 128 + 1024 + 8192) holds only when every argument is reported unchanged and no
        // recomposition is forced.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Exact equality, so the route "home_menu/detail" does not select an entry whose route
            // is "home_menu"; MenuList, by contrast, selects by prefix.
            boolean selected = Intrinsics.areEqual(currentRoute, route);
            // The default mask 1 leaves the horizontal padding at its default, so only the 4 dp
            // vertical padding is applied.
            Modifier padding = (Modifier) MangledCalls.call(PaddingKt.class, "padding-VpY3zN4$default", Modifier.Companion, 0.0f, 4.0f, 1, null);
            long transparent = ((Long) MangledCalls.callOn(Color.Companion, "getTransparent-0d7_KjU")).longValue();
            long selectedContainer = (Long) MangledCalls.call(Color.class, "copy-wmQWz5c$default", ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getSecondary-0d7_KjU")).longValue(), 0.3f, 0f, 0f, 0f, 14, null);
            // The drawer item colours: the defaults, with the selected container at 30% of the secondary colour and no unselected container.
            NavigationDrawerItemColors itemColors = (NavigationDrawerItemColors) MangledCalls.callOn(NavigationDrawerItemDefaults.INSTANCE, "colors-oq7We08", selectedContainer, transparent, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0xfc);
            // dirty >> 6 & 0x380 moves onClick's change bits from its slot here (bits 13 and 14)
            // into the third parameter slot of NavigationDrawerItem (bits 7 to 9), so the item can
            // skip when onClick is unchanged.
            NavigationDrawerKt.NavigationDrawerItem((Function2) ComposableLambdaKt.rememberComposableLambda(-1812025910, true, new FontSettingsContent(1, title), composer, 54), selected, onClick, padding,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1135450810, true, new IconLabelRenderer(iconRes, title), composer, 54), null, null, itemColors, null, composer, dirty >> 6 & 0x380 | 0x6c06, 0x160);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RowBinder(title, iconRes, route, currentRoute, onClick, changed));
        }
    }

    /**
     * Converts one sRGB channel in the range 0 to 1 into linear light using the sRGB curve: a
     * straight line below 0.04045 and a 2.4 power above. For example, 0.04 gives about 0.0031, and
     * 0.5 gives ((0.5 + 0.055) / 1.055)^2.4, which is about 0.214.
     */
    public static float srgbToLinear(float value) {
        if (value <= 0.04045f) {
            return value / 12.92f;
        }
        return (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Shows the font-size row and, while its dialog flag is set, a choice dialog. A selection goes
     * to a handler built from the preferences, the callback and both states.
     */
    public static final void FontSizeSetting(SharedPreferences sharedPreferences, Function1 onFontSizeChanged, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPrefs");
        Intrinsics.checkNotNullParameter(onFontSizeChanged, "onFontSizeChanged");
        composer.startRestartGroup(496522764);
        // sharedPreferences uses the 4/2 slot and onFontSizeChanged the 32/16 slot, ORed with the
        // caller's flags.
        int dirty = (composer.changedInstance(sharedPreferences) ? 4 : 2) | changed | (composer.changedInstance(onFontSizeChanged) ? 32 : 16);
        // 19 keeps bit 0 and both unchanged bits. The body runs unless the result is exactly 18 (2
        // + 16) and the composer allows skipping; the else branch at the end handles the skip.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            String fallback = "medium";
            // Each pair holds the stored key first and its display label second. The order here is
            // the order of the list handed to the dialog.
            List options = CollectionsKt.listOf(new Pair[]{new Pair("x_small", "خیلی کوچک"), new Pair("small", "کوچک"), new Pair("medium", "متوسط"), new Pair("large", "بزرگ"), new Pair("x_large", "خیلی بزرگ")});
            composer.startReplaceGroup(1849434622);
            // The state is created only on the first composition of this call site. Later
            // recompositions reuse it, so the preference is read once and is not re-read when it
            // changes elsewhere.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (remembered == empty) {
                String string = sharedPreferences.getString("pref_key_font_size", "medium");
                // getString can still return null when a null was stored under the key, so the
                // "medium" fallback is applied a second time here.
                remembered = SnapshotStateKt.mutableStateOf(string != null ? string : fallback, policy);
                composer.updateRememberedValue(remembered);
            }
            MutableState selectedKey = (MutableState) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            // The dialog flag starts false, so the dialog is hidden until the row's click action
            // runs.
            Object rememberedDialog = composer.rememberedValue();
            if (rememberedDialog == empty) {
                rememberedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableState showDialog = (MutableState) rememberedDialog;
            composer.endReplaceGroup();
            Iterator it = options.iterator();
            Object match;
            // Linear search for the first option whose key equals the current selection. When
            // nothing matches, the loop leaves match as null instead of keeping the last element.
            do {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
            } while (!Intrinsics.areEqual(((Pair) match).getFirst(), (String) selectedKey.getValue()));
            Pair pair = (Pair) match;
            String label;
            // Covers a stored key that is not among the five options, for example one written by
            // an older setting. The row then shows the fixed label of the "medium" option while
            // the state keeps the unknown key.
            if (pair == null || (label = (String) pair.getSecond()) == null) {
                label = "متوسط";
            }
            Function2 icon = SettingsComposableSingletons.fallbackIconLambda;
            composer.startReplaceGroup(5004770);
            // The open action is remembered once. It depends only on showDialog, which is itself
            // remembered, so it never needs rebuilding.
            Object openValue = composer.rememberedValue();
            if (openValue == empty) {
                openValue = new BooleanSetterAction(showDialog, 0);
                composer.updateRememberedValue(openValue);
            }
            Function0 onOpen = (Function0) openValue;
            composer.endReplaceGroup();
            // 3462 is 6 + 384 + 3072, which marks title, icon and onClick as static for
            // SettingRow, so its skip check only needs to compare value.
            SettingRow("اندازه قلم", label, icon, onOpen, composer, 3462);
            // Reading the state here subscribes this scope to it, so changing the flag recomposes
            // this function and adds or removes the dialog.
            if ((Boolean) showDialog.getValue()) {
                String currentValue = (String) selectedKey.getValue();
                composer.startReplaceGroup(5004770);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new BooleanSetterAction(showDialog, 1);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1224400529);
                // (dirty & 112) == 32 is true when onFontSizeChanged was reported changed.
                // Together with a new preferences instance, this forces a new handler, so the
                // dialog never calls a stale callback.
                boolean invalid = composer.changedInstance(sharedPreferences) | ((dirty & 112) == 32);
                Object selectValue = composer.rememberedValue();
                if (invalid || selectValue == empty) {
                    FontPreferenceChangeLambda handler = new FontPreferenceChangeLambda(sharedPreferences, onFontSizeChanged, selectedKey, showDialog, 0);
                    composer.updateRememberedValue(handler);
                    selectValue = handler;
                }
                Function1 onSelect = (Function1) selectValue;
                composer.endReplaceGroup();
                // 3126 is 6 + 48 + 3072, which marks title, options and onDismiss as static, since
                // each is a literal, an unchanged local list or a remembered action.
                OptionsDialog("انتخاب اندازه قلم", options, currentValue, onDismiss, onSelect, composer, 3126);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The last argument selects which setting the restart block recomposes;
            // FontTypeSetting registers the same class with 1.
            scopeUpdate.updateScope(new PreferenceEffectLambda(sharedPreferences, onFontSizeChanged, changed, 0));
        }
    }

    /**
     * Mirrors FontSizeSetting step for step, but stores its choice under "pref_key_font_type" with
     * default "sans_serif" and offers six options. The action and handler objects are built with
     * their own variant numbers, 2, 3 and 1, so they stay distinct from the size setting's.
     */
    public static final void FontTypeSetting(SharedPreferences sharedPreferences, Function1 onFontTypeChanged, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPrefs");
        Intrinsics.checkNotNullParameter(onFontTypeChanged, "onFontTypeChanged");
        composer.startRestartGroup(-1516334075);
        // Same two-slot layout as the size setting: sharedPreferences in 4/2 and onFontTypeChanged
        // in 32/16.
        int dirty = (composer.changedInstance(sharedPreferences) ? 4 : 2) | changed | (composer.changedInstance(onFontTypeChanged) ? 32 : 16);
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            String fallback = "sans_serif";
            List options = CollectionsKt.listOf(new Pair[]{new Pair("sans_serif", "قلم پیش\u200cفرض (Sans-serif)"), new Pair("serif", "قلم رسمی (Serif)"), new Pair("monospace", "قلم فاصله یکسان (Monospace)"), new Pair("italic", "قلم کج (Italic)"), new Pair("bold", "قلم توپر (Bold)"), new Pair("vazirmatn", "قلم فارسی (وزیرمتن)")});
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (remembered == empty) {
                // Read once, on first composition, for the same reason as in the size setting.
                String string = sharedPreferences.getString("pref_key_font_type", "sans_serif");
                remembered = SnapshotStateKt.mutableStateOf(string != null ? string : fallback, policy);
                composer.updateRememberedValue(remembered);
            }
            MutableState selectedKey = (MutableState) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedDialog = composer.rememberedValue();
            if (rememberedDialog == empty) {
                rememberedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableState showDialog = (MutableState) rememberedDialog;
            composer.endReplaceGroup();
            Iterator it = options.iterator();
            Object match;
            // Search for the label of the stored key; a miss leaves match null.
            do {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
            } while (!Intrinsics.areEqual(((Pair) match).getFirst(), (String) selectedKey.getValue()));
            Pair pair = (Pair) match;
            String label;
            // An unknown stored key falls back to the first option's label, matching the
            // "sans_serif" default.
            if (pair == null || (label = (String) pair.getSecond()) == null) {
                label = "قلم پیش\u200cفرض (Sans-serif)";
            }
            Function2 icon = SettingsComposableSingletons.backArrowLambda;
            composer.startReplaceGroup(5004770);
            Object openValue = composer.rememberedValue();
            if (openValue == empty) {
                openValue = new BooleanSetterAction(showDialog, 2);
                composer.updateRememberedValue(openValue);
            }
            Function0 onOpen = (Function0) openValue;
            composer.endReplaceGroup();
            SettingRow("نوع قلم", label, icon, onOpen, composer, 3462);
            if ((Boolean) showDialog.getValue()) {
                String currentValue = (String) selectedKey.getValue();
                composer.startReplaceGroup(5004770);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new BooleanSetterAction(showDialog, 3);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1224400529);
                // Rebuilds the selection handler when the preferences instance changes or
                // onFontTypeChanged is reported changed, via the 32 bit of its slot.
                boolean invalid = composer.changedInstance(sharedPreferences) | (dirty & 112) == 32;
                Object selectValue = composer.rememberedValue();
                if (invalid || selectValue == empty) {
                    FontPreferenceChangeLambda handler = new FontPreferenceChangeLambda(sharedPreferences, onFontTypeChanged, selectedKey, showDialog, 1);
                    composer.updateRememberedValue(handler);
                    selectValue = handler;
                }
                Function1 onSelect = (Function1) selectValue;
                composer.endReplaceGroup();
                OptionsDialog("انتخاب نوع قلم", options, currentValue, onDismiss, onSelect, composer, 3126);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PreferenceEffectLambda(sharedPreferences, onFontTypeChanged, changed, 1));
        }
    }

    /**
     * Hosts the app's main layout inside a modal navigation drawer. It decides whether the bottom
     * menu is shown and whether the drawer may be dragged, and it starts loading entries into
     * remembered state when it first enters the composition.
     */
    public static final void MainMenuScreen(NavController navigator, String currentRoute, boolean showMenuBar, boolean drawerEnabled, Function0 onLogout, Function2 content, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        composer.startRestartGroup(-1371123153);
        // Five argument slots are compared. 0x12493 keeps bit 0 and each unchanged bit, and 74898
        // is 2 + 16 + 128 + 1024 + 73728 with all five unchanged.
        if (((changed | (composer.changedInstance(navigator) ? 4 : 2) | (composer.changed(currentRoute) ? 32 : 16) | (composer.changed(showMenuBar) ? 256 : 128) | (composer.changed(drawerEnabled) ? 2048 : 1024)
                | (composer.changedInstance(onLogout) ? 16384 : 8192)) & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The drawer starts closed; its state survives recomposition because
            // rememberDrawerState stores it in the composition.
            DrawerState drawerState = NavigationDrawerKt.rememberDrawerState(DrawerValue.Closed, null, composer, 6, 2);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The scope is created once and held in a holder that cancels it when this call leaves
            // the composition, so coroutines launched for the drawer stop with the screen.
            if (remembered == empty) {
                CoroutineScope createdScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(createdScope);
                composer.updateRememberedValue(scopeHolder);
                remembered = scopeHolder;
            }
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // True when the local layout direction is right-to-left; it is passed on to the
            // scaffold content.
            boolean isRtl = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDirection.Rtl;
            // These three remembered states are shared with the scaffold content: the dialog flag
            // starts false, the dialog text empty and the loaded entries as an empty list.
            composer.startReplaceGroup(1849434622);
            Object rememberedDialog = composer.rememberedValue();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (rememberedDialog == empty) {
                rememberedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableState showDialog = (MutableState) rememberedDialog;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedText = composer.rememberedValue();
            if (rememberedText == empty) {
                rememberedText = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedText);
            }
            MutableState dialogText = (MutableState) rememberedText;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedEntries = composer.rememberedValue();
            if (rememberedEntries == empty) {
                rememberedEntries = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), policy);
                composer.updateRememberedValue(rememberedEntries);
            }
            MutableState loadedEntries = (MutableState) rememberedEntries;
            composer.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(-1633490746);
            boolean contextChanged = composer.changedInstance(context);
            Object loaderValue = composer.rememberedValue();
            // A new loader is built when the context instance changes. The effect below is keyed
            // on Unit, so it starts once when this call enters the composition and a rebuilt
            // loader is not launched again.
            if (contextChanged || loaderValue == empty) {
                loaderValue = new TipsLoader(context, loadedEntries, null);
                composer.updateRememberedValue(loaderValue);
            }
            Function2 loadEffect = (Function2) loaderValue;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(unit, loadEffect, composer, 6);
            boolean drawerOpen = drawerState.isOpen();
            composer.startReplaceGroup(-1633490746);
            boolean closeInvalid = composer.changedInstance(scope) | composer.changed(drawerState);
            Object closeValue = composer.rememberedValue();
            if (closeInvalid || closeValue == empty) {
                closeValue = new ScopeLauncher(scope, drawerState, 0);
                composer.updateRememberedValue(closeValue);
            }
            Function0 onBack = (Function0) closeValue;
            composer.endReplaceGroup();
            // The handler is enabled only while the drawer is open, so a back press is taken by
            // the drawer action then and otherwise goes to whatever handles back below it.
            BackHandlerKt.BackHandler(drawerOpen, onBack, composer, 0, 0);
            // Three bottom items, each with an icon resource, a route and a title. Their order
            // here is the order in which the bar shows them.
            List entries = CollectionsKt.listOf(new BottomNavItem[]{new BottomNavItem(2131231161, "review_menu", "مرور"), new BottomNavItem(2131230983, "home_menu", "خانه"), new BottomNavItem(2131231132, "modelGenerationFragment", "ساخت کارت")});
            // Routes under which the bottom menu may appear; matching is by prefix in the loop
            // below.
            List menuRoutes = CollectionsKt.listOf(new String[]{"home_menu", "review_menu", "modelGenerationFragment"});
            boolean onLoginScreen = Intrinsics.areEqual(currentRoute, "loginFragment");
            boolean showMenu = false;
            // The menu is shown only when showMenuBar is set, a route is known and the route
            // starts with one of the three entries. For example, "review_menu/42" starts with
            // "review_menu", so showMenu becomes true, while "loginFragment" or a null route
            // leaves it false.
            if (showMenuBar && currentRoute != null && !menuRoutes.isEmpty()) {
                Iterator it = menuRoutes.iterator();
                while (it.hasNext()) {
                    if (StringsKt.startsWith(currentRoute, (String) it.next(), false)) {
                        showMenu = !onLoginScreen;
                        break;
                    }
                }
            }
            // Swiping the drawer open is allowed only when the caller enables it and the login
            // screen is not showing.
            boolean gesturesEnabled = drawerEnabled && !onLoginScreen;
            boolean drawerOpenNow = drawerState.isOpen();
            // The drawer sheet gets navigation, route, scope, drawer state and logout; the main
            // content gets everything needed to draw the scaffold, the bottom bar, the dialog and
            // the caller's content.
            MangledCalls.call(NavigationDrawerKt.class, "ModalNavigationDrawer-FHprtrg", ComposableLambdaKt.rememberComposableLambda(-160369080, true, new SettingsPageContent(navigator, currentRoute, scope, drawerState, onLogout, 1), composer, 54), null, drawerState, drawerOpenNow,
                    0L,
                    ComposableLambdaKt.rememberComposableLambda(1158116045, true, new ScreenScaffold(gesturesEnabled, entries, currentRoute, scope, drawerState, context, loadedEntries, dialogText, showDialog, showMenu, navigator, content, onLoginScreen, isRtl),
                    composer, 54), composer, 196614, 18);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new NavBarWrapper(navigator, currentRoute, showMenuBar, drawerEnabled, onLogout, content, changed));
        }
    }

    /**
     * Draws one bottom-bar item: an icon in a circle that grows and shifts down when selected, and
     * a label that animates in below it only while selected.
     */
    public static final void MenuItemRow(BottomNavItem item, boolean selected, Function0 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-651508771);
        // item, selected and onClick take the 4/2, 32/16 and 256/128 slots; 147 masks bit 0 plus
        // those bits, and 146 means all three unchanged.
        int dirty = (composer.changed(item) ? 4 : 2) | changed | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Selecting animates the icon area from scale 1 to 2 over 350 ms with fast-out-slow-in
            // easing; deselecting runs the same tween back to 1.
            float targetScale = selected ? 2.0f : 1.0f;
            Easing easing = EasingKt.getFastOutSlowInEasing();
            State scaleState = AnimateAsStateKt.animateFloatAsState(targetScale, AnimationSpecKt.tween(350, 0, easing), 0.0f, "scale", null, composer, 3072, 20);
            long tint;
            if (selected) {
                composer.startReplaceGroup(965309636);
                tint = ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU")).longValue();
            } else {
                composer.startReplaceGroup(965310893);
                tint = ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurfaceVariant-0d7_KjU")).longValue();
            }
            composer.endReplaceGroup();
            MangledCalls.call(SingleValueAnimationKt.class, "animateColorAsState-euL9pac", tint, AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), null, null, composer, 432, 8);
            // The item's vertical offset animates between 0 and 22 with the same 350 ms tween, so
            // scale and offset move together.
            State offsetState = AnimateAsStateKt.animateFloatAsState(selected ? 22.0f : 0.0f, AnimationSpecKt.tween(350, 0, easing), 0.0f, "translationY", null, composer, 3072, 20);
            Modifier base = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // One interaction source per item, kept across recompositions so press state is not
            // lost.
            if (remembered == empty) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            composer.endReplaceGroup();
            // The click target spans the full width. The null indication draws no press effect,
            // and the default mask 28 keeps enabled, onClickLabel and role at their defaults, so
            // the passed false does not disable the item. Padding mask 13 keeps only top, giving
            // 18 dp above the content.
            Modifier clickable = (Modifier) MangledCalls.call(PaddingKt.class, "padding-qDBjuR0$default", MangledCalls.call(ClickableKt.class, "clickable-O2vRcR0$default", fillWidth, interactionSource, null, false,
                    null, null, onClick, 28, null), 0.0f, 18.0f, 0.0f, 0.0f, 13, null);
            composer.startReplaceGroup(5004770);
            boolean offsetChanged = composer.changed(offsetState);
            Object translateValue = composer.rememberedValue();
            // The layer block is rebuilt only when a different state object arrives, not each time
            // the animated value changes.
            if (offsetChanged || translateValue == empty) {
                translateValue = new GraphicsLayerModifier(offsetState, 0);
                composer.updateRememberedValue(translateValue);
            }
            Function1 translate = (Function1) translateValue;
            composer.endReplaceGroup();
            Modifier translated = GraphicsLayerModifierKt.graphicsLayer(clickable, translate);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, translated);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Every layout node here is emitted the same way: start the node, create it on first
            // insertion or reuse it otherwise, then set measure policy, composition locals, key
            // hash and modifier. Each startNode must be matched by an endNode.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            MangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            MangledCalls.call(Updater.class, "set-impl", composer, columnLocals, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids a redundant node update on each recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                composer.updateRememberedValue(Integer.valueOf(columnHash)); composer.apply(Integer.valueOf(columnHash), setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            MangledCalls.call(Updater.class, "set-impl", composer, columnModifier, setModifier);
            // A fixed 48 dp square holds the icon; the scale layer is applied to this square, so
            // the circle and icon grow together.
            Modifier iconArea = (Modifier) MangledCalls.call(SizeKt.class, "size-3ABfNKs", base, 48.0f);
            composer.startReplaceGroup(5004770);
            boolean scaleChanged = composer.changed(scaleState);
            Object scaleValue = composer.rememberedValue();
            if (scaleChanged || scaleValue == empty) {
                scaleValue = new GraphicsLayerModifier(scaleState, 1);
                composer.updateRememberedValue(scaleValue);
            }
            Function1 scaleBlock = (Function1) scaleValue;
            composer.endReplaceGroup();
            // Layer first, then circle clip, then background, so the tinted circle scales with the
            // icon. When selected, the circle is a fixed colour at 0.7 alpha; otherwise it is
            // transparent.
            Modifier iconBackground = (Modifier) MangledCalls.call(BackgroundKt.class, "background-bw27NRU", ClipKt.clip(GraphicsLayerModifierKt.graphicsLayer(iconArea,
                    scaleBlock), RoundedCornerShapeKt.getCircleShape()), selected ? (Long) MangledCalls.call(Color.class, "copy-wmQWz5c$default", ColorKt.Color(4291019496L), 0.7f, 0f, 0f, 0f, 14, null) : ((Long) MangledCalls.callOn(Color.Companion, "getTransparent-0d7_KjU")).longValue(), RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, iconBackground);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            MangledCalls.call(Updater.class, "set-impl", composer, boxPolicy, setMeasurePolicy);
            MangledCalls.call(Updater.class, "set-impl", composer, boxLocals, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                composer.updateRememberedValue(Integer.valueOf(boxHash)); composer.apply(Integer.valueOf(boxHash), setKeyHash);
            }
            MangledCalls.call(Updater.class, "set-impl", composer, boxModifier, setModifier);
            Painter painter = PainterResources_androidKt.painterResource(item.iconResId, composer, 0);
            long unspecified = ((Long) MangledCalls.callOn(Color.Companion, "getUnspecified-0d7_KjU")).longValue();
            // The icon for route "home_menu" is drawn at 35 dp and the others at 26 dp. An
            // unspecified tint keeps the painter's own colours.
            Modifier iconSize = (Modifier) MangledCalls.call(SizeKt.class, "size-3ABfNKs", base, item.route.equals("home_menu") ? 35.0f : 26.0f);
            MangledCalls.call(IconKt.class, "Icon-ww6aTOc", painter, item.title, iconSize, unspecified, composer, 3072, 0);
            composer.endNode();
            // Label in: fade in and expand from the bottom; out: fade out and shrink toward the bottom.
            EnterTransition enter = ((EnterTransition) MangledCalls.call(EnterExitTransitionKt.class, "fadeIn$default", null, 0.0f, 3, null)).plus((EnterTransition) MangledCalls.call(EnterExitTransitionKt.class, "expandVertically$default", null, Alignment.Companion.getBottom(), false, null, 13, null));
            ExitTransition exit = ((ExitTransition) MangledCalls.call(EnterExitTransitionKt.class, "fadeOut$default", null, 0.0f, 3, null)).plus((ExitTransition) MangledCalls.call(EnterExitTransitionKt.class, "shrinkVertically$default", null, Alignment.Companion.getBottom(), false, null, 13, null));
            // dirty & 0x70 passes selected's change bits in the first slot of AnimatedVisibility,
            // since that is the visibility flag, so the label's animation is skipped when selected
            // did not change.
            AnimatedVisibilityKt.AnimatedVisibility(selected, null, enter, exit, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(164439119, true, new BottomNavItemLabel(item), composer, 54), composer, 0x186c06 | dirty & 0x70, 18);
            // Closes the column node opened for the whole item; the inner box was closed right
            // after the icon.
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new DismissDragHandler(item, selected, onClick, changed));
        }
    }

    /**
     * Draws the bottom bar: a canvas layer painted with the bar colour and a curve placed at the
     * selected index, with a row of evenly weighted items on top. Tapping an item passes that item
     * to onItemClick.
     */
    public static final void MenuList(List list, String currentRoute, Function1 onItemClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        composer.startRestartGroup(-249505706);
        int dirty = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changed(currentRoute) ? 32 : 16) | (composer.changedInstance(onItemClick) ? 256 : 128);
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1633490746);
            // The cached index is recomputed when the list changes or currentRoute is reported
            // changed, through the 32 bit of its slot.
            boolean indexInvalid = composer.changed(list) | ((dirty & 112) == 32);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (indexInvalid || remembered == empty) {
                // Finds the first entry whose route is a prefix of currentRoute. With routes
                // [review_menu, home_menu, modelGenerationFragment] and current route
                // "home_menu/x", the index is 1; a null route or no match gives -1, which is
                // stored as 0.
                Iterator it = list.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    BottomNavItem entry = (BottomNavItem) it.next();
                    if (currentRoute != null && StringsKt.startsWith(currentRoute, entry.route, false)) {
                        break;
                    }
                    index++;
                }
                remembered = index < 0 ? 0 : index;
                composer.updateRememberedValue(remembered);
            }
            int selectedIndex = ((Number) remembered).intValue();
            composer.endReplaceGroup();
            // The curve position animates toward the selected index as a float over 350 ms, so
            // moving from index 0 to 2 passes through the values in between.
            State curveOffset = AnimateAsStateKt.animateFloatAsState(selectedIndex, AnimationSpecKt.tween(350, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, "curve_offset", null, composer, 3072, 20);
            // The bar colour is the scheme's inverse-on-surface colour at 0.97 alpha, cached and
            // recomputed only when the theme colour changes.
            long surfaceTone = ColorSchemeKt.fromToken((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), ColorSchemeKeyTokens.InverseOnSurface);
            composer.startReplaceGroup(5004770);
            boolean toneChanged = composer.changed(surfaceTone);
            Object toneValue = composer.rememberedValue();
            if (toneChanged || toneValue == empty) {
                long fadedTone = (Long) MangledCalls.call(Color.class, "copy-wmQWz5c$default", surfaceTone, 0.97f, 0f, 0f, 0f, 14, null);
                toneValue = MangledCalls.call(Color.class, "box-impl", fadedTone);
                composer.updateRememberedValue(toneValue);
            }
            long barColor = (Long) MangledCalls.callOn(toneValue, "unbox-impl");
            composer.endReplaceGroup();
            WindowInsetsHolder insets = WindowInsetsHolder.Companion.current(composer, 0);
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // The navigation-bar inset arrives in pixels and is converted to dp with the current
            // density.
            float bottomInset = (Float) MangledCalls.callOn(density, "toDp-u2uoSUM", insets.getNavigationBars().getBottom(density));
            // The bar's height is 100 dp plus the inset, and padding mask 7 keeps only bottom
            // padding, equal to the inset. With a 24 dp inset the bar is 124 dp tall and keeps 100
            // dp for the curve and items above the system bar.
            Modifier barModifier = (Modifier) MangledCalls.call(PaddingKt.class, "padding-qDBjuR0$default", MangledCalls.call(SizeKt.class, "height-3ABfNKs", SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                    100 + bottomInset), 0.0f, 0.0f, 0.0f, bottomInset, 7, null);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, barModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            MangledCalls.call(Updater.class, "set-impl", composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            MangledCalls.call(Updater.class, "set-impl", composer, boxLocals, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                composer.updateRememberedValue(Integer.valueOf(boxHash)); composer.apply(Integer.valueOf(boxHash), setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            MangledCalls.call(Updater.class, "set-impl", composer, boxModifier, setModifier);
            composer.startReplaceGroup(1849434622);
            // One Path object is created per bar and handed to every draw, so the drawer can reuse
            // it instead of allocating on each frame.
            Object pathValue = composer.rememberedValue();
            if (pathValue == empty) {
                pathValue = AndroidPath_androidKt.Path();
                composer.updateRememberedValue(pathValue);
            }
            Path curvePath = (Path) pathValue;
            composer.endReplaceGroup();
            Modifier fillMax = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            composer.startReplaceGroup(-1224400529);
            // The draw block is rebuilt when the list, the animated state object, the path or the
            // colour changes; a new curve position alone does not rebuild it.
            boolean drawInvalid = composer.changedInstance(list) | composer.changed(curveOffset) | composer.changedInstance(curvePath) | composer.changed(barColor);
            Object drawValue = composer.rememberedValue();
            if (drawInvalid || drawValue == empty) {
                drawValue = new WaveDrawer(list, curvePath, barColor, curveOffset);
                composer.updateRememberedValue(drawValue);
            }
            Function1 drawBlock = (Function1) drawValue;
            composer.endReplaceGroup();
            // The box stacks children in order, so this canvas is painted first and the item row
            // sits on top of it.
            CanvasKt.Canvas(fillMax, drawBlock, composer, 6);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), Alignment.Companion.getTop(), composer, 54);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillMax);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            MangledCalls.call(Updater.class, "set-impl", composer, rowPolicy, setMeasurePolicy);
            MangledCalls.call(Updater.class, "set-impl", composer, rowLocals, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                composer.updateRememberedValue(Integer.valueOf(rowHash)); composer.apply(Integer.valueOf(rowHash), setKeyHash);
            }
            MangledCalls.call(Updater.class, "set-impl", composer, rowModifier, setModifier);
            composer.startReplaceGroup(1374386078);
            // Items use the same prefix test as the index search, so the highlighted item matches
            // the curve's position.
            for (BottomNavItem entry : (List<BottomNavItem>) list) {
                boolean selected = currentRoute != null && StringsKt.startsWith(currentRoute, entry.route, false);
                // Weight 1 with fill gives each item an equal share of the row width.
                Modifier itemModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                MeasurePolicy itemPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopCenter(), false);
                int itemHash = composer.getCompoundKeyHash();
                CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
                ComposeUiNode.Companion.getClass();
                Function0 itemFactory = ComposeUiNode.Companion.getConstructor();
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(itemFactory);
                } else {
                    composer.useNode();
                }
                MangledCalls.call(Updater.class, "set-impl", composer, itemPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                MangledCalls.call(Updater.class, "set-impl", composer, itemLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 itemKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemHash)) {
                    composer.updateRememberedValue(Integer.valueOf(itemHash)); composer.apply(Integer.valueOf(itemHash), itemKeyHash);
                }
                MangledCalls.call(Updater.class, "set-impl", composer, itemMaterialized, ComposeUiNode.Companion.getSetModifier());
                composer.startReplaceGroup(-1633490746);
                // (dirty & 896) == 256 is true when onItemClick was reported changed. Either that
                // or a different entry gives a new click action bound to this entry.
                boolean clickInvalid = (dirty & 896) == 256 | composer.changed(entry);
                Object clickValue = composer.rememberedValue();
                if (clickInvalid || clickValue == empty) {
                    clickValue = new ActionLambda(5, onItemClick, entry);
                    composer.updateRememberedValue(clickValue);
                }
                Function0 onClick = (Function0) clickValue;
                composer.endReplaceGroup();
                // Flags of 0 tell MenuItemRow nothing is known, so it compares all three of its
                // arguments itself.
                MenuItemRow(entry, selected, onClick, composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The first endNode closes the row and the second the outer box; together with the
            // per-item endNode they match every startNode above.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new NavItemsBar(list, currentRoute, onItemClick, changed));
        }
    }

    /**
     * Inverse of srgbToLinear: linear light back to an sRGB channel, with a straight line below
     * 0.0031308 and a 1/2.4 power above. For example, 0.214 gives 1.055 * 0.214^(1/2.4) - 0.055,
     * which is about 0.5, so the two functions round-trip.
     */
    public static float linearToSrgb(float value) {
        if (value <= 0.0031308f) {
            return value * 12.92f;
        }
        return (float) ((Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Shows an alert dialog with a title, a list of (key, label) options with the current value,
     * and a button built from onDismiss. Dismissing the dialog also calls onDismiss.
     */
    public static final void OptionsDialog(String title, List options, String currentValue, Function0 onDismiss, Function1 onOptionSelected, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(currentValue, "currentValue");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onOptionSelected, "onOptionSelected");
        composer.startRestartGroup(-1027284662);
        // Only currentValue and onOptionSelected are compared here; the unchanged bits of title,
        // options and onDismiss come from the caller's flags. Callers passing 3126 mark those
        // three as static, which sets bits 2, 16 and 1024, so the 9362 test can pass.
        if (((changed | (composer.changed(currentValue) ? 256 : 128) | (composer.changedInstance(onOptionSelected) ? 16384 : 8192)) & 0x2493) == 9362
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Arguments in order: dismiss request, confirm button, the three nulls for dismiss
            // button, icon and modifier, then title content and option list content; the zeros
            // keep default colours.
            MangledCalls.call(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", onDismiss, ComposableLambdaKt.rememberComposableLambda(-387945982, true, new PreviewLambda(0, onDismiss), composer, 54), null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1959941762, true, new FontSettingsContent(0, title), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(1942026589, true, new OptionListContent(options, currentValue, onOptionSelected), composer, 54), null, 0L, 0L, 0L, 0L,
                    0.0f, null, composer, 1769526, 0, 16284);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ListPreferenceLambda(title, options, currentValue, onDismiss, onOptionSelected, changed));
        }
    }

    /**
     * Shows a fixed heading in the theme's primary colour, using the medium title style made bold.
     */
    public static final void AppearanceTitle(int changed, Composer composer) {
        composer.startRestartGroup(1898317804);
        // With no arguments of its own, only bit 0 and bit 1 of changed matter. Value 2 with
        // skipping allowed means nothing forces a redraw.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long primary = ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU")).longValue();
            TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
            FontWeight bold = FontWeight.Companion.getBold();
            Modifier base = Modifier.Companion;
            float padding = 24;
            // padding(start, top, end, bottom) of 24, 24, 24 and 8 dp sets the heading off from
            // the content above it and keeps it close to the rows below.
            MangledCalls.call(androidx.compose.material3.TextKt.class, "Text--4IGK_g", "تنظیمات ظاهری", MangledCalls.call(PaddingKt.class, "padding-qDBjuR0", base, padding, padding, padding, 8.0f), primary, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196614, 0, 65496);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new AppearanceTitleRestart(changed));
        }
    }

    /**
     * Draws one clickable settings row: a 36 dp icon box, a 16 dp gap, then a column with the
     * title above the value.
     */
    public static final void SettingRow(String title, String value, Function2 icon, Function0 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-553268618);
        // Only value is compared here. Callers that pass 3462 mark title, icon and onClick as
        // static, supplying the unchanged bits that 1170 requires.
        int dirty = changed | (composer.changed(value) ? 32 : 16);
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier base = Modifier.Companion;
            // The whole row width is clickable. Default mask 7 keeps enabled, onClickLabel and
            // role at their defaults, so the passed false does not disable it.
            Modifier clickable = (Modifier) MangledCalls.call(ClickableKt.class, "clickable-XHw0xAI$default", SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                    false, null, null, onClick, 7, null);
            float spacing = 16;
            // 24 dp of horizontal and 16 dp of vertical padding, applied inside the clickable area
            // so the padding also responds to taps.
            Modifier padded = (Modifier) MangledCalls.call(PaddingKt.class, "padding-VpY3zN4", clickable, 24.0f, spacing);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            MangledCalls.call(Updater.class, "set-impl", composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            MangledCalls.call(Updater.class, "set-impl", composer, rowLocals, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                composer.updateRememberedValue(Integer.valueOf(rowHash)); composer.apply(Integer.valueOf(rowHash), setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            MangledCalls.call(Updater.class, "set-impl", composer, rowModifier, setModifier);
            Modifier iconSize = (Modifier) MangledCalls.call(SizeKt.class, "size-3ABfNKs", base, 36.0f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, iconSize);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            MangledCalls.call(Updater.class, "set-impl", composer, boxPolicy, setMeasurePolicy);
            MangledCalls.call(Updater.class, "set-impl", composer, boxLocals, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                composer.updateRememberedValue(Integer.valueOf(boxHash)); composer.apply(Integer.valueOf(boxHash), setKeyHash);
            }
            MangledCalls.call(Updater.class, "set-impl", composer, boxModifier, setModifier);
            // The icon content is called inside the centred 36 dp box. The 6 marks the composer
            // argument slot as static for that lambda.
            icon.invoke(composer, Integer.valueOf(6));
            composer.endNode();
            SpacerKt.Spacer((Modifier) MangledCalls.call(SizeKt.class, "width-3ABfNKs", base, spacing), composer, 0);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            MangledCalls.call(Updater.class, "set-impl", composer, columnPolicy, setMeasurePolicy);
            MangledCalls.call(Updater.class, "set-impl", composer, columnLocals, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                composer.updateRememberedValue(Integer.valueOf(columnHash)); composer.apply(Integer.valueOf(columnHash), setKeyHash);
            }
            MangledCalls.call(Updater.class, "set-impl", composer, columnModifier, setModifier);
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getBodyLarge();
            ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            MangledCalls.call(androidx.compose.material3.TextKt.class, "Text--4IGK_g", title, null, MangledCalls.callOn(composer.consume(colorsLocal), "getOnSurface-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
            SpacerKt.Spacer((Modifier) MangledCalls.call(SizeKt.class, "height-3ABfNKs", base, 2.0f), composer, 0);
            TextStyle valueStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
            // dirty >> 3 & 0xe moves value's change bits from the 32/16 slot into Text's first
            // slot (bits 1 to 3), so the text can skip when value is unchanged.
            MangledCalls.call(androidx.compose.material3.TextKt.class, "Text--4IGK_g", value, null, MangledCalls.callOn(composer.consume(colorsLocal), "getOnSurfaceVariant-0d7_KjU"), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, dirty >> 3 & 0xe, 0, 65530);
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PreferenceActionLambda(title, value, icon, onClick, changed));
        }
    }

    /**
     * Hosts the settings page in a scaffold with a top bar that navigates back. Its content is
     * built from the preferences and both font callbacks, and the back gesture goes to
     * onNavigateBack.
     */
    public static final void SettingsScreen(SharedPreferences sharedPreferences, Function0 onNavigateBack, Function1 onFontSizeChanged, Function1 onFontTypeChanged, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPrefs");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Intrinsics.checkNotNullParameter(onFontSizeChanged, "onFontSizeChanged");
        Intrinsics.checkNotNullParameter(onFontTypeChanged, "onFontTypeChanged");
        composer.startRestartGroup(1484669947);
        int dirty = changed | (composer.changedInstance(sharedPreferences) ? 4 : 2) | (composer.changedInstance(onNavigateBack) ? 32 : 16);
        // 1171 keeps bit 0 and the unchanged bits of all four argument slots. sharedPreferences
        // and onNavigateBack are compared here, while the font callbacks rely on the caller's
        // flags.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Default mask 1 marks enabled as defaulted, so BackHandler uses its default of true
            // and the false is not applied. dirty & 112 forwards onNavigateBack's change bits into
            // BackHandler's second slot.
            BackHandlerKt.BackHandler(false, onNavigateBack, composer, dirty & 112, 1);
            // The scaffold's container takes the theme background colour; its top bar and its body
            // are each remembered lambdas, so they survive recomposition.
            MangledCalls.call(ScaffoldKt.class, "Scaffold-TvnljyQ", null, ComposableLambdaKt.rememberComposableLambda(-195916097, true, new PreviewLambda(2, onNavigateBack), composer, 54), null, null, null, 0,
                    ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getBackground-0d7_KjU")).longValue(), 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-234022390, true, new SettingsScaffoldContent(sharedPreferences, onFontSizeChanged, onFontTypeChanged), composer, 54), composer,
                    805306416, 445);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PreferenceActionLambda(sharedPreferences, onNavigateBack, onFontSizeChanged, onFontTypeChanged, changed));
        }
    }

    /**
     * Packs two floats into one long by their raw bit patterns: first in the high 32 bits and
     * second in the low 32. floatToRawIntBits keeps NaN payloads unchanged. For example, 1.0f
     * (0x3F800000) and 2.0f (0x40000000) give 0x3F80000040000000.
     */
    public static final long packFloatsToLong(float first, float second) {
        long firstBits = Float.floatToRawIntBits(first);
        long secondBits = Float.floatToRawIntBits(second);
        // Without the mask, a negative second value would sign-extend. -1.0f has bits 0xBF800000,
        // which as a long is 0xFFFFFFFFBF800000 and would overwrite the high half. The shift on
        // firstBits discards its sign-extended upper bits, so it needs no mask.
        return (firstBits << 32) | (4294967295L & secondBits);
    }

    /**
     * Appends count question marks separated by commas, with no trailing comma. A count of 3
     * appends "?,?,?", and a count of 0 or less appends nothing.
     */
    public static final void appendPlaceholders(StringBuilder sb, int count) {
        for (int index = 0; index < count; index++) {
            sb.append("?");
            if (index < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Zero is accepted. For example, name "offset" with value -1 throws with the message "offset
     * (-1) must be >= 0".
     */
    public static void requireNonNegative(String name, long value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
    }

    /**
     * Accepts null and ignores IOException from close. Unchecked exceptions thrown by close still
     * propagate to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Orders null before any non-null value. The same reference, including two nulls, compares as
     * 0 without calling compareTo. For example, (null, "a") gives -1, ("a", null) gives 1, and
     * ("a", "b") uses "a".compareTo("b").
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

}
