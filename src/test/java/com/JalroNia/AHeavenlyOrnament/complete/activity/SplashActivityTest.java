/*
 * Launches SplashActivity under Robolectric and checks what it leaves behind: sign rows read back
 * through DatabaseHelper, the imported flag in PreferenceManager, the latest toast and the next
 * activity started. The first and third tests run with a network, and the second clears the active
 * network before launch. Two tests advance the main looper by a fixed time before asserting, so
 * delayed work posted to it can run.
 */
package com.JalroNia.AHeavenlyOrnament.complete.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import database.DatabaseHelper;
import model.SignEntry;
import util.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunImportsEachFolderAsItsPageAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        String[] folders = PreferenceManager.getInstance(context).signFolders;
        ArrayList<SignEntry> signs = new DatabaseHelper(context).getSigns();
        // Two rows per folder, so the 39 folders implied by the id check below give 78 rows.
        assertEquals(2 * folders.length, signs.size());
        for (SignEntry sign : signs) {
            // The sign id is used as an index into the folder array, so every id must fall in
            // 0..folders.length-1.
            assertEquals(folders[sign.getSignId()], sign.getFolder());
        }
        // Ids start at 0, so a last id of 38 means 39 folders.
        assertEquals(38, signs.get(signs.size() - 1).getSignId());
        assertTrue(PreferenceManager.getInstance(context).isDataImported());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkItSaysSoAndImportsNothing() {
        // A null active network is how this test simulates being offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of main-looper time let delayed posted work, such as the toast, run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("Please connect internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(new DatabaseHelper(context).getSigns().isEmpty());
        // Null here means no activity was started at all.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchReopensTheScreenPausedLast() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing FavoriteActivity makes it the screen that a later launch is expected to reopen.
        Robolectric.buildActivity(FavoriteActivity.class).setup().pause();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), next.getComponent().getClassName());
        // The count stays at 78 after the second launch, so the import does not run again.
        assertEquals(2 * 39, new DatabaseHelper(context).getSigns().size());
    }
}
