/*
 * Robolectric tests for the sign page screen, each run after the splash has imported the signs.
 * The open helpers build SignsActivity from an intent or a page index, then awaitPage polls until
 * the background load has produced an adapter. awaitPage also asserts that the page holds two
 * images. The tests cover paging with its stops at the first and last page, and the favourite
 * dialog's empty-name refusal and saved fields. They also check that paging keeps working with the
 * network off and a refused share.
 */
package com.JalroNia.AHeavenlyOrnament.complete.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.JalroNia.AHeavenlyOrnament.complete.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import model.FavoriteItem;

@RunWith(RobolectricTestRunner.class)
public class SignsActivityTest {
    @Before
    public void importSigns() {
        // Robolectric gives each test a fresh application and database, so the import must run
        // again before every test.
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Opens SignsActivity as the given intent does and waits for its page to be shown. */
    static SignsActivity open(Intent intent) throws InterruptedException {
        return awaitPage(Robolectric.buildActivity(SignsActivity.class, intent).setup().get());
    }

    static SignsActivity open(int index) throws InterruptedException {
        // Only the index extra is set, so the page opens without a saved row or the favourite
        // flag.
        return open(new Intent(RuntimeEnvironment.getApplication(), SignsActivity.class).putExtra("index", index));
    }

    /** The page is loaded on another thread and handed to the main looper when it is done. */
    static SignsActivity awaitPage(SignsActivity signs) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds of real time, idling the main looper
        // each turn so the loaded page can be delivered; if the adapter is still null afterwards,
        // the next line throws NullPointerException.
        for (int i = 0; i < 500 && signs.adapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each page these tests open is expected to hold exactly two images.
        assertEquals(2, signs.adapter.getItemCount());
        return signs;
    }

    @Test
    public void pagesShowTheirFolderAndNextAndPrevStopAtTheEnds() throws InterruptedException {
        SignsActivity signs = open(0);
        // sameAs compares pixels: row 1 must match sign01's second image and not sign02's, which
        // shows that page 0 reads the first folder.
        assertTrue(signs.bitmaps.get(1).sameAs(SignsActivity.loadBitmapFromAssets(signs, "sign01/2.png")));
        assertFalse(signs.bitmaps.get(1).sameAs(SignsActivity.loadBitmapFromAssets(signs, "sign02/2.png")));

        signs.binding.prevBtn.performClick();
        // Prev on page 0 shows a toast and leaves the index unchanged.
        assertEquals("First Page", ShadowToast.getTextOfLatestToast());
        assertEquals(0, signs.signIndex);

        signs.binding.nextBtn.performClick();
        // The next page loads off the main thread, so the test waits again before reading the
        // index.
        assertEquals("Thanks for Watching AD", ShadowToast.getTextOfLatestToast());
        awaitPage(signs);
        assertEquals(1, signs.signIndex);

        // Page 38 is the last of the thirty-nine, so next must stop there while prev still moves
        // back to 37.
        signs = open(38);
        signs.binding.nextBtn.performClick();
        assertEquals("Last Page", ShadowToast.getTextOfLatestToast());
        assertEquals(38, signs.signIndex);
        signs.binding.prevBtn.performClick();
        awaitPage(signs);
        assertEquals(37, signs.signIndex);
    }

    @Test
    public void favouriteDialogSavesNamePageAndRowAndRefusesAnEmptyName() throws InterruptedException {
        SignsActivity signs = open(3);
        // Scrolling 500 pixels leaves row 1 as the first visible row, which the saved favourite
        // must record.
        signs.binding.recyclerView.scrollBy(0, 500);
        signs.binding.fab.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // OK with an empty name shows a toast, keeps the dialog open and writes nothing.
        dialog.findViewById(R.id.okButton).performClick();
        assertEquals("enter name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(signs.database.getFavorites().isEmpty());

        ((EditText) dialog.findViewById(R.id.nameInput)).setText("Mine");
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("sign added in favourite", ShadowToast.getTextOfLatestToast());
        ArrayList<FavoriteItem> favorites = signs.database.getFavorites();
        assertEquals(1, favorites.size());
        assertEquals("Mine", favorites.get(0).getName());
        assertEquals(3, favorites.get(0).getSignIndex());
        // The stored position is the first visible row after the scroll above.
        assertEquals(1, favorites.get(0).getPosition());
    }

    @Test
    public void offlineAdsAndARefusedShareLeaveThePageWorking() throws InterruptedException {
        // A null active network is what isNetworkAvailable reads as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The refusing media store means the share cannot save its screenshot.
        ShadowContentResolver.registerProviderInternal("media", new MainActivityTest.RefusingMediaStore());
        SignsActivity signs = open(0);

        // Clears intents started during setup so the null check below sees only what share
        // started.
        shadowOf(signs).clearNextStartedActivities();
        signs.binding.shareBtn.performClick();
        // This screen shows a different message for a refused share than the home screen does.
        assertEquals("some thing went wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signs).getNextStartedActivity());

        // With no network, next must still move to page 1.
        signs.binding.nextBtn.performClick();
        awaitPage(signs);
        assertEquals(1, signs.signIndex);
    }
}
