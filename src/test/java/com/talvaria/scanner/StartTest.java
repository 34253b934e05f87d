/*
 * Robolectric tests of where the splash screen sends the user: with untouched preferences it must
 * start WelcomScreenActivity, and once FirstRunPrefs.setFirstRun(true) has been saved it must
 * start StartActivity, but only after roughly three seconds of main-looper time.
 */
package com.talvaria.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talvaria.scanner.activity.SplashActivity;
import com.talvaria.scanner.activity.StartActivity;
import com.talvaria.scanner.activity.WelcomScreenActivity;

import app.model.FirstRunPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunOpensTheIntro() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(WelcomScreenActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void completedIntroOpensStartAfterThreeSeconds() {
        // The flag is saved before the activity is built, so it is already in place when the
        // splash first runs.
        new FirstRunPrefs(RuntimeEnvironment.getApplication()).setFirstRun(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No activity may start within 2900 ms, and the next 200 ms (3100 ms in all) must bring
        // StartActivity, so the delay falls inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
