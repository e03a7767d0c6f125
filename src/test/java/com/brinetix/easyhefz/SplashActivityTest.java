/*
 * Checks SplashActivity's timed hand-over. With Choreographer frames paused, the test advances the
 * main looper clock to 2.9 s and sees no started activity. It then adds 200 ms more, to 3.1 s, and
 * finds the MainActivity intent and the splash finishing.
 */
package com.brinetix.easyhefz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The launcher: the splash shows its logo for three seconds, then hands over to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashOpensMainActivityAfterThreeSeconds() {
        // Frames run only as the test moves the clock, so the logo's 3-second turn doesn't run the clock past the hand-over.
        ShadowChoreographer.setPaused(true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();

        // peekNextStartedActivity inspects the queue without consuming it, so null here means
        // nothing was started yet.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Takes the clock to 3.1 s, past the three-second delay.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
