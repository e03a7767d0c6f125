/*
 * Drives the Compose settings screen opened from the drawer, using FrameScreen to find semantics
 * nodes by text and click them. The first test picks a font size and then a font type through
 * their dialogs. It checks the stored preference, the label shown and the font family the screen's
 * text is laid out in, then goes home through the drawer. The second test leaves settings by the
 * on-screen back arrow and by system back. Each time it checks that the back stack is exactly
 * graph, main menu, home, and that one more back finishes the activity.
 */
package com.brinetix.easyhefz.drawer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.ResourceFont;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.brinetix.easyhefz.FrameScreen;
import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.home.view.HomeFragment;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings job as a user reaches it: drawer → settings, then a new font size and a new font type are chosen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startWorkManager() {
        // WorkManager is initialized once per process with an inline executor, so work the app
        // enqueues runs on the calling thread. The isInitialized check avoids a second initialize,
        // which throws.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
    }

    @After
    public void closeDatabase() {
        JobSteps.closeDatabase();
    }

    @Test
    public void aChosenFontSizeAndTypeAreSavedShownAndFollowedByTheText() {
        // Same token shape as the other drawer tests: sub 1, exp one hour ahead, stored before the
        // activity is built so it starts signed in.
        String payload = Base64.encodeToString(("{\"sub\":\"1\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit().putString("jwt_token", "e30." + payload + ".sig").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        FrameScreen.openFromDrawer(activity, "تنظیمات");
        // The settings screen is the shown fragment's own Compose host inside the frame.
        View screen = ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // Robolectric doesn't draw, and a draw is what makes the frame lay out its hosted views: ask for a layout.
        ((View) FrameScreen.root(activity.getWindow().getDecorView())).requestLayout();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Before any change, the size row shows the label of the current size.
        assertNotNull(FrameScreen.find(screen, "متوسط"));

        FrameScreen.click(FrameScreen.find(screen, "اندازه قلم"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(FrameScreen.find(dialog.getWindow().getDecorView(), "انتخاب اندازه قلم"));
        // The dialog is found by its title and the option by its label, and each dialog is taken
        // as the latest one shown.
        FrameScreen.click(FrameScreen.find(dialog.getWindow().getDecorView(), "بزرگ"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Settings live in the app's default preferences file, which is named after the package.
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assertEquals("large", prefs.getString("pref_key_font_size", null));
        assertNotNull(FrameScreen.find(screen, "بزرگ"));
        // The old label must be gone, not just the new one present.
        assertNull(FrameScreen.find(screen, "متوسط"));
        // Changing the size leaves the font family at the default.
        assertEquals(FontFamily.Companion.getDefault(), fontFamilyOf(screen));

        FrameScreen.click(FrameScreen.find(screen, "نوع قلم"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog = ShadowDialog.getLatestDialog();
        assertNotNull(FrameScreen.find(dialog.getWindow().getDecorView(), "انتخاب نوع قلم"));
        // The Persian font is the last of six options: scroll the dialog's list to it.
        scrollTo(FrameScreen.root(dialog.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), 5);
        // After the scroll, the dialog's nodes are measured and laid out again so the newly
        // visible option can be found.
        FrameScreen.root(dialog.getWindow().getDecorView()).measureAndLayoutForTest();
        FrameScreen.click(FrameScreen.find(dialog.getWindow().getDecorView(), "قلم فارسی (وزیرمتن)"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The font type is stored under its own key, separate from the size.
        assertEquals("vazirmatn", prefs.getString("pref_key_font_type", null));
        assertNotNull(FrameScreen.find(screen, "قلم فارسی (وزیرمتن)"));
        // The screen's typography is rebuilt from the choice: its text is now set in the packaged font.
        FontListFontFamily family = (FontListFontFamily) fontFamilyOf(screen);
        // The family's first font is the packaged vazirmatn resource, which shows the screen's
        // typography follows the choice.
        assertEquals(R.font.vazirmatn, ((ResourceFont) family.getFonts().get(0)).getResId());

        // The drawer's خانه leads home from here (the bottom bar is hidden on drawer screens).
        FrameScreen.openFromDrawer(activity, "خانه");
        // The test checks both the navigation destination and the fragment actually shown.
        assertEquals(R.id.home_menu, JobSteps.navHost(activity).getNavController().getCurrentDestination().getId());
        assertTrue(JobSteps.shown(activity) instanceof HomeFragment);
    }

    @Test
    public void theBackArrowAndBackLeaveSettingsForHome() throws Exception {
        // Signs in against a new BackendServer whose handle is not kept.
        JobSteps.signedIn(app, stub.BackendServer.start(), "09120000030");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavController nav = JobSteps.navHost(activity).getNavController();

        FrameScreen.openFromDrawer(activity, "تنظیمات");
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
        ((View) FrameScreen.root(activity.getWindow().getDecorView())).requestLayout();
        // A layout pass makes the back arrow's node findable.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        FrameScreen.click(FrameScreen.find(JobSteps.shown(activity).requireView(), "بازگشت"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertShowsOneHomeAndNoSettings(activity, nav);

        FrameScreen.openFromDrawer(activity, "تنظیمات");
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
        // System back goes through the activity's dispatcher, the path a device back press takes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertShowsOneHomeAndNoSettings(activity, nav);

        // Back on home, with nothing under it, leaves the app.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With only home left, this back press reaches the activity and finishes it.
        assertTrue(activity.isFinishing());
    }

    /**
     * Compares the whole back stack, not just the current destination. Leaving settings must pop
     * back to one home rather than push a second one, leaving exactly three entries.
     */
    private static void assertShowsOneHomeAndNoSettings(MainActivity activity, NavController nav) {
        assertEquals(R.id.home_menu, nav.getCurrentDestination().getId());
        assertTrue(JobSteps.shown(activity) instanceof HomeFragment);
        List<Integer> stack = new ArrayList<>();
        for (NavBackStackEntry entry : nav.getCurrentBackStack().getValue()) {
            stack.add(entry.getDestination().getId());
        }
        assertEquals(Arrays.asList(R.id.nav_graph, R.id.mainMenuFragment, R.id.home_menu), stack);
    }

    /**
     * Searches the semantics tree depth-first for the first node offering ScrollToIndex, invokes
     * it with the index and idles a second. Returns false if no node can scroll.
     */
    private static boolean scrollTo(SemanticsNode node, int index) {
        AccessibilityAction<Function1<Integer, Boolean>> scroll = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollToIndex());
        if (scroll != null) {
            scroll.getAction().invoke(index);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (scrollTo(child, index)) return true;
        }
        return false;
    }

    /** The font family the font type row's title was laid out in. */
    private static FontFamily fontFamilyOf(View screen) {
        // The choice changed the text's style: measure the screen again, as a frame would.
        FrameScreen.root(screen).measureAndLayoutForTest();
        // The title's node offers GetTextLayoutResult, and invoking that action adds the text's
        // layout to the list. The layout's input style carries the applied font family.
        SemanticsNode text = FrameScreen.find(screen, "نوع قلم");
        List<TextLayoutResult> layouts = new ArrayList<>();
        SemanticsConfigurationKt.getOrNull(text.getConfig(), SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(layouts);
        return layouts.get(0).getLayoutInput().getStyle().getFontFamily();
    }
}
