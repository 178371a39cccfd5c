// Stand-in for the ad service's interstitial: load hands an ad for the unit id to the callback, show shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    public final String unitId;

    public InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Succeeds at once here; the library loads asynchronously and can fail.
        callback.onAdLoaded(new InterstitialAd(unitId));
    }

    public void show(Activity activity) {
    }
}
