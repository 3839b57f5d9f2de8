// Stand-in for Google Mobile Ads' RewardedVideoAd: only the members this project calls.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * A rewarded video. Loading always succeeds at once; showing it plays it through: opened,
 * started, rewarded, closed. It must be loaded again before it shows again.
 */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad unit ID and the request are ignored.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            // Grants an empty reward, where the real ad reports a type and an amount.
            listener.onRewarded(new RewardItem());
            listener.onRewardedVideoAdClosed();
        }
    }

    /**
     * The stand-in plays nothing in the background, so there is nothing to resume or pause.
     */
    public void resume(Context context) {
    }

    public void pause(Context context) {
    }
}
