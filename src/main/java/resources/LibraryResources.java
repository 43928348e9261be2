package resources;

import com.JalroNia.AHeavenlyOrnament.complete.R;

public final class LibraryResources {
    /** A resource that this app ships: the package that owns it is the app's own. */
    public static final int marker = R.string.google_app_id;
}
