// Stand-in for Google Mobile Ads' MediationRewardedVideoAdAdapter: a type that unnamed names only.
package com.google.android.gms.ads.reward.mediation;

public interface MediationRewardedVideoAdAdapter {
}
