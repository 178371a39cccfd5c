// Stand-in for the ad service's banner sizes.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Holds no dimensions here, while the library's BANNER is 320x50.
     */
    public static final AdSize BANNER = new AdSize();
}
