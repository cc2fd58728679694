/*
 * Fills a gift from one JSON object and uses the Decodable start, end and error calls to bracket
 * the parse. decode returns this on success, or null if any key is missing or holds the wrong
 * type.
 */
package com.evnetra.hellobot.event.model;

import androidx.annotation.Nullable;

import com.evnetra.hellobot.utils.parser.Decodable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One gift of the event's daily gift list (the "gifts" array): its name, image, how many are left
 * and how many there were.
 */
public class DailyGift extends Decodable {
    private String name;
    private String imageUrl;
    private int count;
    private int totalCount;

    public DailyGift() {
        super("DailyGift");
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCount() {
        return count;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    @Nullable
    public Decodable decode(JSONObject jsonObject) {
        start();

        try {
            // getString and getInt throw JSONException for a missing or non-convertible key, so
            // one bad field fails the whole gift. Fields read before the failure keep their values
            // on this object.
            name = jsonObject.getString("name");
            imageUrl = jsonObject.getString("image");
            count = jsonObject.getInt("count");
            totalCount = jsonObject.getInt("totalCount");
            // Reached only after all four reads succeed, so end() and error() never both run for
            // one call.
            end();
        } catch (JSONException e) {
            error();
            e.printStackTrace();
            return null;
        }

        return this;
    }
}
