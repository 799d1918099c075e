// Stand-in for the HMS Ads SDK: the reward that a watched ad grants.
package com.huawei.hms.ads.reward;

/**
 * Has no getName or getAmount, unlike the HMS Reward.
 */
public class Reward {
}
