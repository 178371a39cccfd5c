// Stand-in for the ad service's start-up listener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    /**
     * The library passes an InitializationStatus here; this stub passes nothing.
     */
    void onInitializationComplete();
}
