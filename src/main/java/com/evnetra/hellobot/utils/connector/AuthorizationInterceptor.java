/*
 * Sits in the OkHttp chain of a request and retries it once after a token renewal. The renewal is
 * a blocking call made on the interceptor's own thread through ChatRepository's service rather
 * than through the chain. The new pair goes into PreferenceManager and Caches.resetMyData runs
 * before the retry is sent.
 */
package com.evnetra.hellobot.utils.connector;

import androidx.annotation.NonNull;
import android.util.ArrayMap;

import com.evnetra.hellobot.base.BaseApplication;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.database.PreferenceManager;
import com.evnetra.hellobot.utils.parser.JSONParser;
import network.ChatRepository;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renews an expired access token, as v2's TokenRefreshInterceptor does: when a request that
 * carries a token is answered 401, the stored refresh token is traded for a new token pair, which
 * is stored, and the request is sent once more with the new token. Without a refresh token, or
 * when the renewal fails, the first answer is handed on.
 */
public class AuthorizationInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Only a 401 on a request that already carried an Authorization header is handled; calls
        // sent without a token, such as createAnonymous, and every other status pass straight
        // through.
        if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED || request.header("Authorization") == null) {
            return response;
        }

        PreferenceManager preferences = PreferenceManager.getInstance(BaseApplication.getAppContext());
        String refreshToken = preferences.getRefreshToken();
        if (refreshToken == null) return response;

        Map<String, Object> map = new ArrayMap<>();
        map.put("refreshToken", refreshToken);

        // A call of its own through v2's service, as TokenRefreshInterceptor renews its token.
        String tokenString;
        try {
            // blockingGet waits on this thread; an error from it surfaces as a RuntimeException
            // and is caught below, while an IOException from reading the body leaves intercept as
            // the call's failure.
            ResponseBody body = ChatRepository.getChatService()
                    .refreshToken(RetrofitManager.generateBody(new JSONObject(map))).blockingGet();
            // The token pair comes under "data", in the same fields the sign-in answers use.
            tokenString = new JSONObject(body.string()).getJSONObject("data").toString();
        } catch (RuntimeException | JSONException e) {
            e.printStackTrace();
            return response;
        }

        // A null token means the answer had nothing usable, so nothing is stored and the 401
        // stands.
        String accessToken = JSONParser.parseAccessToken(tokenString);
        if (accessToken == null) return response;

        // The pair is stored before the retry, so it stays even if the retried request fails.
        preferences.saveToken(tokenString);
        Caches.resetMyData();

        // OkHttp refuses a second proceed while the first response is still open, so it is closed
        // first.
        response.close();
        // header() replaces the old value, in the "user " form; the retry's answer, even another
        // 401, is returned as is, so a request is renewed at most once.
        return chain.proceed(request.newBuilder()
                .header("Authorization", "user " + accessToken)
                .build());
    }
}
