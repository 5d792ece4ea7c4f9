// Stand-in for the Mintegral SDK (com.mbridge.msdk.out.RewardInfo), not served: the reward of a closed video.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;
    private final String rewardName, rewardAmount;

    public RewardInfo(boolean isCompleteView, String rewardName, String rewardAmount) {
        completeView = isCompleteView;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public boolean isCompleteView() {
        return completeView;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }
}
