package com.zenvitec.buzzad.network;

/** Stand-in for the BuzzAd SDK (not served by any registry): an HTTP answer: status code and body. */
public class DefaultHttpResponse {
    private final int statusCode;
    private final String body;

    public DefaultHttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
