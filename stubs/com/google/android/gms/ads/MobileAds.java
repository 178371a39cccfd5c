// Stand-in for the ad service's start-up: it has nothing to start and calls the listener back at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back inside initialize here; the library calls back later, once start-up ends.
        listener.onInitializationComplete();
    }
}
