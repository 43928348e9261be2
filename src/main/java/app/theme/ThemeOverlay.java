/*
 * Builds the context a view should inflate with. If the XML attributes or default style name a
 * theme overlay, the context is wrapped in that overlay. A theme attribute set on the view itself
 * is then reapplied on top, so it takes precedence over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import material.ThemeAttrs;

public class ThemeOverlay {
    /**
     * Index 0 is the platform theme attribute and index 1 the library one; getThemeResId reads
     * them by these positions.
     */
    private static final int[] THEME_ATTRS = {
            android.R.attr.theme,
            ThemeAttrs.theme
    };

    private static final int[] STYLE_ATTRS = {
            ThemeAttrs.themeOverlay
    };

    private static int getThemeResId(Context context, AttributeSet attributeSet) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int platformThemeResId = attributes.getResourceId(0, 0);
        int appThemeResId = attributes.getResourceId(1, 0);
        attributes.recycle();
        // The platform attribute wins; with neither set the result is 0, which wrapContext treats
        // as nothing to apply.
        return platformThemeResId == 0 ? appThemeResId : platformThemeResId;
    }

    private static int getStyleResId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int styleResId = attributes.getResourceId(0, 0);
        attributes.recycle();
        return styleResId;
    }

    // Wraps the context in the overlay style unless it already carries that style.
    public static Context wrapContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int styleResId = getStyleResId(context, attributeSet, defStyleAttr, defStyleRes);
        // Skipping a wrapper that already carries the same style keeps repeated calls from nesting
        // the same overlay.
        boolean alreadyWrapped = (context instanceof ContextThemeWrapper)
                && ((ContextThemeWrapper) context).getThemeResId() == styleResId;
        if (styleResId != 0 && !alreadyWrapped) {
            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, styleResId);
            int themeResId = getThemeResId(context, attributeSet);
            if (themeResId != 0) {
                // force=true lets the view's own theme override values set by the overlay.
                wrappedContext.getTheme().applyStyle(themeResId, true);
            }
            return wrappedContext;
        }
        return context;
    }
}
