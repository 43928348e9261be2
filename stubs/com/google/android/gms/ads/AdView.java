/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): no network, no ads shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner slot that stays empty. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the SDK requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
