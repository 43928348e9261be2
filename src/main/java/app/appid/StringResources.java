/*
 * Helpers for reading string resources by name, where the package to search comes from a library
 * marker resource or from the app's own package.
 */
package app.appid;

import android.content.Context;
import android.content.res.Resources;

import resources.LibraryResources;

public final class StringResources {
    // Falls back to the app's own package when the library resource is not found.
    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            packageName = context.getResources().getResourcePackageName(LibraryResources.marker);
        } catch (Resources.NotFoundException unused) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public static final String findString(String name, Resources resources, String packageName) {
        // getIdentifier returns 0 when no string of that name exists in the package, so the lookup
        // ends with null without calling getString.
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier != 0) {
            try {
                return resources.getString(identifier);
            } catch (Resources.NotFoundException unused) {
            }
        }
        return null;
    }
}
