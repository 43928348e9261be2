/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): no network, no ads shown. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
