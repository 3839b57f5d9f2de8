// Stand-in for Google Mobile Ads' MediationInterstitialAdapter: a type that unnamed names only.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
