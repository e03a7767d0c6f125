/*
 * Hosts BasicOptionsFragment in a bare AppCompatActivity with a nav graph built in code. The
 * fragment is the start destination with id 1, and four plain Fragment destinations carry the ids
 * the fragment navigates to. Each click gets a fresh activity and graph, so the four checks share
 * no back stack.
 */
package com.brinetix.easyhefz.aigeneration;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.brinetix.easyhefz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The mode picker's four buttons lead to the four AI screens (ids as the nav graph pins them). */
@RunWith(RobolectricTestRunner.class)
public class BasicOptionsFragmentTest {
    /**
     * These must equal the ids the fragment's buttons navigate to, or navigate finds no
     * destination in the graph built here.
     */
    private static final int TEXT = 0x7f0a0163, SPEECH = 0x7f0a0162, STUDIO = 0x7f0a0077, TOPIC = 0x7f0a0161;

    private int destinationAfterClicking(int buttonId) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme is set before create, so the fragment's layout inflates against the app
        // theme's attributes.
        activity.setTheme(R.style.Theme_App);
        controller.create(new Bundle());
        NavHostFragment host = new NavHostFragment();
        // commitNow attaches the host at once, so its NavController exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavController nav = host.getNavController();
        FragmentNavigator fragments = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        NavGraph graph = nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class).createDestination();
        FragmentNavigator.Destination options = fragments.createDestination();
        // Id 1 only needs to differ from the four screen ids.
        options.setId(1);
        options.setClassName(BasicOptionsFragment.class.getName());
        graph.addDestination(options);
        for (int id : new int[] {TEXT, SPEECH, STUDIO, TOPIC}) {
            FragmentNavigator.Destination screen = fragments.createDestination();
            screen.setId(id);
            // A plain Fragment serves for every screen, because only the destination id is
            // checked.
            screen.setClassName(Fragment.class.getName());
            graph.addDestination(screen);
        }
        graph.setStartDestination(1);
        // Setting the graph opens the start destination; start and resume then bring the
        // fragment's view up for the click.
        nav.setGraph(graph, null);
        controller.start().resume();
        ShadowLooper.idleMainLooper();

        activity.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        return nav.getCurrentDestination().getId();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        assertEquals(TEXT, destinationAfterClicking(R.id.firstButton));
        assertEquals(SPEECH, destinationAfterClicking(R.id.secondButton));
        assertEquals(STUDIO, destinationAfterClicking(R.id.thirdButton));
        assertEquals(TOPIC, destinationAfterClicking(R.id.fourthButton));
    }
}
