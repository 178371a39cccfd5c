// Stand-in for the ad service's interstitial: load hands an ad for the unit id to the callback, show shows nothing.
package interstitial;

import android.app.Activity;
import android.content.Context;

import banner.LoadRequest;

public class FullScreenAd {

    public interface LoadCallback {
        void onLoaded(FullScreenAd ad);

        void onFailed(String error);
    }

    public final String unitId;

    public FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, LoadRequest request, LoadCallback callback) {
        callback.onLoaded(new FullScreenAd(unitId));
    }

    public void show(Activity activity) {
    }
}
