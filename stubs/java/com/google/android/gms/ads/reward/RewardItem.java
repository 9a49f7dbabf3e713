// Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded video ad grants, see README.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}
