/*
 * Turns JSON text into Decodable subclasses by creating a fresh instance through its no-argument
 * constructor and calling decode on the parsed object. The node-name overloads first pull a child
 * object or array out of a wrapping object, and the array decoder reuses the single-object decoder
 * for each element. Failures never propagate: single decodes print the stack trace and return
 * null, and array decodes return an empty or partial list, never null.
 */
package com.evnetra.hellobot.utils.parser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decoding class that parse JSONArray or JSONObject.
 */
public class JSONDecoder {

    /**
     * Decodes the object under the given node of the json string
     * into the class specified in parameters.
     */
    @Nullable
    public static <T extends Decodable> T decode(@NonNull Class<T> classType,
                                                 @Nullable String json,
                                                 @NonNull String nodeName) {
        if (json == null) return null;

        T decodable = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getJSONObject throws if the node is missing or is not an object, so a wrong node
            // name yields null; newInstance needs an accessible no-argument constructor, and the
            // caught reflection exception otherwise also yields null.
            decodable = (T) classType.newInstance().decode(jsonObject.getJSONObject(nodeName));
        } catch (ClassCastException | JSONException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }

        return decodable;
    }

    /**
     * Decodes json string to object specified in parameters.
     */
    @Nullable
    public static <T extends Decodable> T decode(@NonNull Class<T> classType, @Nullable String json) {
        if (json == null) return null;

        T decodable = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            decodable = (T) classType.newInstance().decode(jsonObject);
        } catch (ClassCastException | JSONException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }

        return decodable;
    }

    @NonNull
    public static <T extends Decodable> ArrayList<T> decodeArray(@NonNull Class<T> classType,
                                                                 @Nullable String json,
                                                                 @NonNull String nodeName) {
        ArrayList<T> resultList = new ArrayList<>();
        if (json == null) return resultList;

        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing node gives text that is not an array, which fails to parse in the overload
            // below and yields an empty list.
            resultList = decodeArray(classType, jsonObject.optString(nodeName));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resultList;
    }

    /**
     * Decodes json array string to a list of objects specified in parameters.
     * Elements that fail to decode are skipped.
     */
    @NonNull
    public static <T extends Decodable> ArrayList<T> decodeArray(@NonNull Class<T> classType, @Nullable String json) {
        ArrayList<T> resultList = new ArrayList<>();
        if (json == null) return resultList;

        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // optString writes an object element back out as JSON text, which decode parses
                // again; a non-object element such as 7 fails there and is skipped, so
                // [{...},7,{...}] yields at most two items.
                T decodable = decode(classType, jsonArray.optString(i));
                if (decodable != null) resultList.add(decodable);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resultList;
    }
}
