/*
 * Stand-in for Google Mobile Ads' AdListener (not served here; an ad service).
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed here; the real AdListener has further callbacks such as onAdLoaded.
     */
    public void onAdClosed() {
    }
}
