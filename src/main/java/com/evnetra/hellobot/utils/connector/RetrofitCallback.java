/*
 * Turns Retrofit's two outcomes into two string callbacks: onResponse splits on the status code,
 * and onFailure(Call, Throwable) forwards the exception's message. For enqueued calls on Android,
 * Retrofit invokes both on the main thread, so the string methods run there too.
 */
package com.evnetra.hellobot.utils.connector;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback every RetrofitManager request is enqueued with: it hands the body of an HTTP 200
 * answer to onSuccess as text, and the error body of any other answer (or the message of a failed
 * call) to onFailure. Subclasses may override the two Retrofit methods and call super.
 */
public abstract class RetrofitCallback implements Callback<ResponseBody> {

    public abstract void onSuccess(String result);

    public abstract void onFailure(String responseBody);

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        try {
            // Only exactly 200 counts as success: for a 201 or 204, Retrofit's errorBody is null,
            // so onFailure gets "".
            if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                // string() reads the body to the end and closes it, so the text can be taken only
                // once.
                onSuccess(response.body().string());
            } else {
                ResponseBody errorBody = response.errorBody();
                onFailure(errorBody != null ? errorBody.string() : "");
            }
        } catch (IOException e) {
            // A failed read goes to the same onFailure, with the exception's message, which may be
            // null.
            onFailure(e.getMessage());
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        onFailure(t.getMessage());
    }
}
