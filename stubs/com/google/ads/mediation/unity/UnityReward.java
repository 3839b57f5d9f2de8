// Stand-in for the Unity Ads mediation adapter's reward: the reward of a completed placement.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.reward.RewardItem;

public class UnityReward extends RewardItem {
    /**
     * Like every stand-in reward, it carries nothing.
     */
    public UnityReward(String placement) {
    }
}
