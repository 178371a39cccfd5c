// Stand-in for the ad service's interstitial load callback.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {

    public abstract void onAdLoaded(InterstitialAd ad);

    /**
     * The library passes a LoadAdError, not a String.
     */
    public abstract void onAdFailedToLoad(String error);
}
