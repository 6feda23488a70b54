// Stand-in for the Google Mobile Ads SDK (see README): a plain local replacement, no ad service.
package com.google.android.gms.ads.rewarded;

/**
 * It has no type or amount, unlike the real RewardItem.
 */
public final class RewardItem {
}
