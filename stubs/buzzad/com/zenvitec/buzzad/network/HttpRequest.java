package com.zenvitec.buzzad.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the BuzzAd SDK (not served by any registry): a request to the ad server. There is no ad server here: every request fails at once, on the caller's thread. */
public class HttpRequest {
    private final String path;
    private final Map<String, Object> params;

    HttpRequest(String path, Map<String, Object> params) {
        this.path = path;
        this.params = params;
    }

    public <T> void enqueue(Class<T> responseClass, Callback<T> callback) {
        callback.onFailure(0, new DefaultHttpResponse(0, ""), new IOException("no ad server: " + path));
    }

    public interface Callback<T> {
        void onSuccess(int statusCode, T response, String body);

        void onFailure(int statusCode, DefaultHttpResponse response, Throwable e);
    }

    public static class Builder {
        private final String path;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder(String path) {
            this.path = path;
        }

        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(path, params);
        }
    }
}
