/*
 * Goes from a saved favourite to its page under Robolectric. It imports the signs through
 * SplashActivity, stores a favourite named Mine for page 3, row 1, and opens FavoriteActivity. It
 * then taps the first row and checks that SignsActivity opens on page 3 with row 1 first visible.
 */
package com.JalroNia.AHeavenlyOrnament.complete.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    @Test
    public void listsFavouritesAndATapOpensItsPageAtItsRow() throws InterruptedException {
        // The splash setup imports the sign images that SignsActivity reads to fill its page.
        Robolectric.buildActivity(SplashActivity.class).setup();
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertFavorite("Mine", 3, 1);
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Drains posted work so the list has laid out its rows before getChildAt(0) is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView row = (TextView) favorites.binding.favouritesList.getChildAt(0);
        assertEquals("Mine", row.getText().toString());
        row.performClick();
        Intent open = shadowOf(favorites).getNextStartedActivity();
        assertEquals(SignsActivity.class.getName(), open.getComponent().getClassName());

        SignsActivity signs = SignsActivityTest.open(open);
        assertEquals(3, signs.signIndex);
        // Lets 200 ms of simulated time pass so the restored scroll has run before the first
        // visible row is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, SignsActivity.findFirstVisiblePosition(signs.binding.recyclerView));
    }
}
