// Stand-in for the Unity Ads mediation adapter: only the accessors unnamed calls.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

public class UnityAdapter implements MediationInterstitialAdapter, MediationRewardedVideoAdAdapter {
    private MediationInterstitialListener interstitialListener;
    private MediationRewardedVideoAdListener rewardedListener;
    private boolean fetching;

    public static MediationInterstitialListener a(UnityAdapter adapter) {
        return adapter.interstitialListener;
    }

    public static MediationRewardedVideoAdListener b(UnityAdapter adapter) {
        return adapter.rewardedListener;
    }

    public static boolean c(UnityAdapter adapter) {
        return adapter.fetching;
    }

    public static boolean a(UnityAdapter adapter, boolean fetching) {
        adapter.fetching = fetching;
        return fetching;
    }
}
