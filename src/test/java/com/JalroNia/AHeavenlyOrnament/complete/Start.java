/*
 * Runs the app's start-up under Robolectric from a plain main method. main runs the launch test
 * through JUnitCore, prints each failure's stack trace to standard error, and exits with 0 on
 * success or 1 otherwise. The test builds the launcher activity, advances the main looper, then
 * builds the activity that the first one started.
 */
package com.JalroNia.AHeavenlyOrnament.complete;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start on this machine, where Robolectric is its host: launches the manifest's launcher
 * activity, lets the splash do its work, follows the activity it starts and prints which screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // Running the class through JUnitCore applies the Robolectric runner and its sandbox,
        // which a direct call to launch would not have.
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        // Runs everything posted to the main looper within one simulated second; if the first
        // screen starts the next one later than that, next is null and start throws
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        start(next);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The screen class is taken by name from the intent's component, so an intent without an
        // explicit component fails here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("Showing: " + screen.getSimpleName());
        return activity;
    }
}
