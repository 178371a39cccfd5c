/*
 * Stores a loaded interstitial in the interstitialAd field of the screen that started the load,
 * which is chosen by the number given at construction. The activity must be of the class that
 * number names, or the cast throws ClassCastException.
 */
package helpers;

import android.app.Activity;

import com.fendetro.wifi_router.AssetViewActivity;
import com.fendetro.wifi_router.Info;
import com.fendetro.wifi_router.MainActivity;
import com.fendetro.wifi_router.Web;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// Hands the loaded interstitial to the screen that asked: 0 AssetViewActivity, 1 Info, 2 MainActivity, 3 Web.
public final class InterstitialLoadHandler extends InterstitialAdLoadCallback {

    private final Activity activity;
    private final int screen;

    public InterstitialLoadHandler(Activity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        switch (screen) {
            case 0:
                ((AssetViewActivity) activity).interstitialAd = ad;
                break;
            case 1:
                ((Info) activity).interstitialAd = ad;
                break;
            case 2:
                ((MainActivity) activity).interstitialAd = ad;
                break;
            // Any number other than 0, 1 or 2 is taken as Web.
            default:
                ((Web) activity).interstitialAd = ad;
        }
    }

    @Override
    public void onAdFailedToLoad(String error) {
        // A failed load stores null, so the screen's field then holds no ad.
        onAdLoaded(null);
    }
}
