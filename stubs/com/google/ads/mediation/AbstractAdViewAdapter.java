// Stand-in for Google Mobile Ads' AbstractAdViewAdapter: only the accessors unnamed calls.
package com.google.ads.mediation;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

public abstract class AbstractAdViewAdapter implements MediationRewardedVideoAdAdapter {
    private MediationRewardedVideoAdListener rewardedListener;
    private InterstitialAd rewardedInterstitial;

    public static MediationRewardedVideoAdListener zza(AbstractAdViewAdapter adapter) {
        return adapter.rewardedListener;
    }

    public static InterstitialAd zza(AbstractAdViewAdapter adapter, InterstitialAd ad) {
        adapter.rewardedInterstitial = ad;
        return ad;
    }
}
