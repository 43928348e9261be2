/*
 * Robolectric tests for the home screen. One checks that each of the eight ad frames holds a
 * single native ad view after setup. Another clicks the last sign card, favourites, rate, share
 * and exit in turn and inspects what each starts. The last registers a media provider that refuses
 * inserts and checks that share then shows a toast and starts nothing. That provider is
 * package-visible, so SignsActivityTest reuses it.
 */
package com.JalroNia.AHeavenlyOrnament.complete.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import util.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachAdContainerHoldsOneNativeAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout[] containers = {main.binding.adContainer1, main.binding.adContainer2, main.binding.adContainer3,
                main.binding.adContainer4, main.binding.adContainer5, main.binding.adContainer6,
                main.binding.adContainer7, main.binding.adContainer8};
        for (FrameLayout container : containers) {
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof NativeAdView);
        }
    }

    @Test
    public void buttonsOpenTheirScreensLinksAndShare() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper first so anything posted during setup has run before the clicks.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(main);

        main.binding.signCard38.performClick();
        // getNextStartedActivity hands back started intents in order, so each click is checked
        // before the next one is made.
        Intent sign = shadow.getNextStartedActivity();
        assertEquals(SignsActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(38, sign.getIntExtra("index", -1));
        // The click also stores the page in preferences, read back here through the shared
        // instance.
        assertEquals(38, PreferenceManager.getInstance(main).getSignIndex());

        main.binding.favoritesButton.performClick();
        assertEquals(FavoriteActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        main.binding.rateButton.performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link is built from the package name at run time, not from a fixed id.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), rate.getData());

        main.binding.shareButton.performClick();
        // Share starts a chooser; the share intent itself is the chooser's EXTRA_INTENT.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        // The stream is the saved screenshot's uri; its value depends on the media store, so only
        // its presence is checked.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        main.binding.exitButton.performClick();
        // Exit finishes the activity instead of starting another.
        assertTrue(main.isFinishing());
    }

    /** A media store that refuses every insert, as it does when storage access is refused. */
    static class RefusingMediaStore extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        /**
         * A null result from insert is how a provider reports a refused insert to the
         * ContentResolver.insert caller.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void shareWithARefusedMediaStoreSaysSoAndStartsNothing() {
        // Registered under the "media" authority before the activity is built, so the screen's
        // share reaches this provider.
        ShadowContentResolver.registerProviderInternal("media", new RefusingMediaStore());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears intents started during setup so the null check below sees only what share
        // started.
        shadowOf(main).clearNextStartedActivities();
        main.binding.shareButton.performClick();
        // The toast text is matched exactly, so any change to the activity's wording breaks this
        // test.
        assertEquals("Grant storage permission for sharing screenshot", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
