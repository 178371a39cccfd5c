// Stand-in for the ad service's request builder: it holds empty request parameters.
package requests;

import request.RequestParams;

public final class AdRequestBuilder {

    public final Object params = new RequestParams();

    public AdRequestBuilder(int flags) {
    }
}
