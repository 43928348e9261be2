/*
 * Reads the google_app_id string resource for a package, returning null when it is not defined.
 */
package app.appid;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import checks.Checks;

public final class GoogleAppIdResolver {
    public static String getGoogleAppId(Context context, String str, String packageName) {
        Checks.checkNotNull(context);
        Resources resources = context.getResources();
        // Both a null and an empty package name fall back to the package chosen by
        // StringResources.
        if (TextUtils.isEmpty(packageName)) {
            packageName = StringResources.resolvePackageName(context);
        }
        return StringResources.findString("google_app_id", resources, packageName);
    }
}
