/*
 * Checks two helpers under Robolectric. GoogleAppIdResolver must return the app's own
 * google_app_id string when no package is given, and null for the "android" package.
 * ThemeOverlay.wrapContext must wrap a context once in the style named by the themeOverlay
 * attribute. It must return an already wrapped context as it is, and the plain context when the
 * attribute is absent.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.JalroNia.AHeavenlyOrnament.complete.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.appid.GoogleAppIdResolver;
import app.theme.ThemeOverlay;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void googleAppIdComesFromTheAppsPackageOrIsNull() {
        // A null package stands for the app's own package, so the result equals the string
        // resource.
        assertEquals(context.getString(R.string.google_app_id), GoogleAppIdResolver.getGoogleAppId(context, null, null));
        // Asked for the framework package, the resolver is expected to give null.
        assertNull(GoogleAppIdResolver.getGoogleAppId(context, null, "android"));
    }

    @Test
    public void wrapContextWrapsOnceInTheNamedOverlay() {
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.themeOverlay, "@style/ThemeOverlay.AppCompat.Dark").build();
        Context wrapped = ThemeOverlay.wrapContext(context, overlay, 0, 0);
        assertTrue(wrapped instanceof ContextThemeWrapper);
        assertEquals(androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Passing the wrapped context back in must return that same object, not a second wrapper.
        assertSame(wrapped, ThemeOverlay.wrapContext(wrapped, overlay, 0, 0));

        // An attribute set without themeOverlay leaves the context unwrapped.
        assertSame(context, ThemeOverlay.wrapContext(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
