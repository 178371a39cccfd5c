package helpers;

import android.app.Activity;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Handed to MobileAds.initialize by each screen (0 AssetViewActivity, 1 Info, 2 MainActivity, 3 Web);
// the screens have nothing to do once the ads are ready.
public final class AdsInitListener implements OnInitializationCompleteListener {

    /**
     * Both arguments are ignored, and no reference to the screen is kept.
     */
    public AdsInitListener(Activity activity, int screen) {
    }

    @Override
    public void onInitializationComplete() {
    }
}
