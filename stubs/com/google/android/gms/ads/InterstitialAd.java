// Stand-in for Google Mobile Ads' InterstitialAd: only the members this project calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. Loading always succeeds at once; showing it opens and closes it straight
 * away, and it must be loaded again before it shows again.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and never checks the ad unit ID; the real class throws when none was
     * set.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Does nothing unless loaded; a shown ad tells its listener it opened, then that it closed.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
