// Stand-in for Google Mobile Ads' AdListener: only the callbacks the stand-in ads make.
package com.google.android.gms.ads;

/**
 * Callbacks of an interstitial ad. Each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
