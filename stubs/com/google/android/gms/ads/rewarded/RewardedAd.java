/*
 * Stand-in for the Google Mobile Ads SDK's RewardedAd, which no registry here serves. The adapters
 * only declare a field of this type and never load or show an ad, so it is an empty class.
 */
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
