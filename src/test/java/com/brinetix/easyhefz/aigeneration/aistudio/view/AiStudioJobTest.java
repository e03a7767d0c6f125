package com.brinetix.easyhefz.aigeneration.aistudio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.aigeneration.BasicOptionsFragment;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import stub.BackendData;
import stub.BackendServer;

/** The AI studio as the user reaches it from the AI mode picker: a question asked there gets its answer from the backend. */
@RunWith(RobolectricTestRunner.class)
public class AiStudioJobTest {
    private static final int STUDIO = 0x7f0a0077;
    private BackendServer server;
    private AppCompatActivity activity;

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void signedInOnline() throws Exception {
        server = BackendServer.start();
        java.lang.reflect.Field cached = com.brinetix.easyhefz.api.ApiClient.class.getDeclaredField("retrofitEasyHefz");
        cached.setAccessible(true);
        cached.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        BackendData.User user = server.data.userFor("09120000002");
        app.getSharedPreferences("auth_prefs", 0).edit().putString("jwt_token", server.data.tokenFor(user, BackendData.TOKEN_SECONDS)).commit();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        activity.setTheme(R.style.Theme_App);
        controller.create(new Bundle());
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavController nav = host.getNavController();
        FragmentNavigator fragments = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        NavGraph graph = nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class).createDestination();
        FragmentNavigator.Destination options = fragments.createDestination();
        options.setId(1);
        options.setClassName(BasicOptionsFragment.class.getName());
        graph.addDestination(options);
        FragmentNavigator.Destination studio = fragments.createDestination();
        studio.setId(STUDIO);
        studio.setClassName(AiStudioFragment.class.getName());
        graph.addDestination(studio);
        graph.setStartDestination(1);
        nav.setGraph(graph, null);
        controller.start().resume();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.thirdButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aShortAnswerToTheQuestionIsShown() throws Exception {
        ((EditText) activity.findViewById(R.id.ai_studio_input)).setText("فتوسنتز چیست");
        activity.findViewById(R.id.ai_studio_ai_answer).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog modes = (AlertDialog) ShadowDialog.getLatestDialog();
        modes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TextView answer = activity.findViewById(R.id.ai_studio_short_answer);
        await(() -> "پاسخ کوتاه (فارسی): فتوسنتز چیست.".equals(answer.getText().toString()));
        assertEquals("/api/ai/short-answer", server.received().get(server.received().size() - 1).getPath().split("\\?")[0]);
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
    }

    @Test
    public void anEmptyQuestionAsksForOneAndSendsNothing() {
        int sent = server.received().size();
        activity.findViewById(R.id.ai_studio_ai_answer).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("لطفاً ابتدا سوال خود را وارد کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.received().size());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
