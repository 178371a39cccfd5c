// Stand-in for the ad service's load request and its builder: the request asks for nothing, since the
// stand-in serves no ads, and the builder holds empty request parameters.
package com.google.android.gms.ads;

import request.RequestParams;

public final class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static final class Builder {

        public final RequestParams params = new RequestParams();

        public Builder(int flags) {
        }
    }
}
