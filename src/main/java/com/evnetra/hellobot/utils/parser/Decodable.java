/*
 * Base for JSON-to-object decoders: each subclass passes a log tag to the constructor and
 * implements decode, which may return null. The protected start, end and error helpers log
 * progress under that tag at info and error level.
 */
package com.evnetra.hellobot.utils.parser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;

import org.json.JSONObject;

/**
 * Base class to decode JSONObject into Java class object.
 */
public abstract class Decodable {
    @NonNull
    private final String TAG;

    public Decodable(@NonNull String TAG) {
        this.TAG = TAG;
    }

    private void log(@NonNull String message) {
        Log.i(TAG, message);
    }

    protected void start() {
        log("decoding start");
    }

    protected void end() {
        log("decoding end");
    }

    protected void error() {
        Log.e(TAG, "decoding error");
    }

    @Nullable
    public abstract Decodable decode(final JSONObject jsonObject);
}
