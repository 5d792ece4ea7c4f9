// Stand-in for the AdColony SDK 4.x (com.adcolony.sdk.AdColonyReward), not served: a granted reward.
package com.adcolony.sdk;

public class AdColonyReward {
    private final int rewardAmount;
    private final String rewardName;

    public AdColonyReward(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
