package material;

import com.JalroNia.AHeavenlyOrnament.complete.R;

public final class ThemeAttrs {
    /** AppCompat's theme attribute. */
    public static final int theme = androidx.appcompat.R.attr.theme;
    /** The overlay style attribute declared in res/values/attrs.xml. */
    public static final int themeOverlay = R.attr.themeOverlay;
}
