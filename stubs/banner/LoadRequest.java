// Stand-in for the ad service's load request: it only carries the builder's parameters.
package banner;

import requests.AdRequestBuilder;

public final class LoadRequest {

    public final Object params;

    public LoadRequest(AdRequestBuilder builder) {
        this.params = builder.params;
    }
}
