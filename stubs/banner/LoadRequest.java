// Stand-in for the ad service's load request: it asks for nothing, since the stand-in serves no ads.
package banner;

import requests.AdRequestBuilder;

public final class LoadRequest {

    public LoadRequest(AdRequestBuilder builder) {
    }
}
