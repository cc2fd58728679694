package com.zenvitec.buzzad.network;

/** Stand-in for the BuzzAd SDK (not served by any registry): the ad server's endpoints. */
public final class ApiRequests {
    private ApiRequests() {
    }

    public enum Endpoint {
        Ads("ads");

        final String path;

        Endpoint(String path) {
            this.path = path;
        }
    }

    public static HttpRequest.Builder newBuilder(Endpoint endpoint) {
        return new HttpRequest.Builder(endpoint.path);
    }
}
