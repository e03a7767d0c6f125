package com.brinetix.easyhefz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.compose.runtime.MutableState;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** MainActivity as the splash starts it: start route, frame navigation, logout, reminders. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startWorkManager() {
        // The manifest's start-up provider starts WorkManager on a device; Robolectric runs it only for some starts.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
    }

    private void signIn() {
        String payload = Base64.encodeToString(("{\"sub\":\"1\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        prefs().edit().putString("jwt_token", "e30." + payload + ".sig").commit();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE);
    }

    private static MainActivity start(ActivityController<MainActivity> controller) {
        controller.setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static String route(MainActivity activity) {
        return (String) ((MutableState) activity.getCurrentRoute()).getValue();
    }

    private static int destination(MainActivity activity) {
        return ((NavController) activity.navController.getValue()).getCurrentDestination().getId();
    }

    @Test
    public void withoutATokenTheAppStartsOnLogin() {
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        assertEquals("loginFragment", route(activity));
        assertEquals(R.id.loginFragment, destination(activity));
    }

    @Test
    public void withATokenTheAppStartsOnHomeAndTheTopBarNamesThePage() {
        signIn();
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        assertEquals(R.id.home_menu, destination(activity));
        assertEquals("home_menu", route(activity));
        // Top bar title: the bottom item of the current route.
        assertNotNull(FrameScreen.find(activity, "خانه"));
    }

    @Test
    public void aSavedRouteIsRestored() {
        // A real recreation: the saved state carries the nav host with LAST_ROUTE, so the rebuild reopens review.
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        FrameScreen.click(FrameScreen.find(start(controller), "مرور"));
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals("review_menu", controller.get().lastRoute);
        assertEquals(R.id.review_menu, destination(controller.get()));
    }

    @Test
    public void rebuildingTheNavHostKeepsItsBackStack() {
        signIn();
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        FrameScreen.openFromDrawer(activity, "تنظیمات");
        MainActivity.setupNavigation(activity, true);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.settingsFragment, destination(activity));
    }

    @Test
    public void theBellShowsATipFromTheAssets() throws Exception {
        signIn();
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        // The tips load in a launched effect and the dialog composes on a later frame; the home screen may
        // show its own dialogs meanwhile: find the tip dialog among the shown ones.
        Dialog dialog = null;
        FrameScreen.click(FrameScreen.find(activity, "اعلان\u200cها"));
        for (int i = 0; i < 100 && dialog == null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && FrameScreen.find(shown.getWindow().getDecorView(), "نکته روز \ud83d\udca1") != null) dialog = shown;
            }
        }
        assertNotNull(dialog);
        JSONArray tips = new JSONArray(new String(app.getAssets().open("tips.json").readAllBytes(), StandardCharsets.UTF_8));
        boolean shown = false;
        for (int i = 0; i < tips.length() && !shown; i++) {
            shown = FrameScreen.find(dialog.getWindow().getDecorView(), tips.getString(i)) != null;
        }
        assertTrue(shown);
    }

    @Test
    public void theBottomBarAndTheDrawerOpenTheirDestinations() {
        signIn();
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        FrameScreen.click(FrameScreen.find(activity, "مرور"));
        assertEquals(R.id.review_menu, destination(activity));

        FrameScreen.openFromDrawer(activity, "تنظیمات");
        assertEquals(R.id.settingsFragment, destination(activity));
    }

    @Test
    public void logoutFromTheDrawerSignsOutToLogin() {
        signIn();
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        FrameScreen.openFromDrawer(activity, "خروج");
        assertFalse(prefs().contains("jwt_token"));
        assertEquals(R.id.loginFragment, destination(activity));
    }

    @Test
    public void anExpiredTokenBroadcastSignsOutToLogin() {
        signIn();
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("ACTION_TOKEN_EXPIRED"));
        ShadowLooper.idleMainLooper();
        assertFalse(prefs().contains("jwt_token"));
        assertEquals(R.id.loginFragment, destination(activity));
    }

    @Test
    public void launchingEnqueuesBothReminders() throws Exception {
        start(Robolectric.buildActivity(MainActivity.class));
        WorkManager workManager = WorkManager.getInstance(app);
        List<WorkInfo> backup = workManager.getWorkInfosForUniqueWork("MonthlyBackupReminder").get(10, TimeUnit.SECONDS);
        List<WorkInfo> review = workManager.getWorkInfosForUniqueWork("DailyReviewWork").get(10, TimeUnit.SECONDS);
        assertEquals(1, backup.size());
        assertEquals(1, review.size());
        assertEquals(WorkInfo.State.ENQUEUED, review.get(0).getState());
    }
}
