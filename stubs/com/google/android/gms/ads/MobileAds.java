// Stand-in for the ad service's start-up: it has nothing to start and calls the listener back at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public interface InitListener {
        void onInitialized();
    }

    public static void initialize(Context context, InitListener listener) {
        listener.onInitialized();
    }
}
