/*
 * Holds ticket usage and the images of the rewards obtained, decoded from a JSON object that holds
 * ticketInfo, rewardItems and isShowRewardInfo. decode collects one image URL for each reward
 * item. It accepts the result only when that count equals the used ticket count.
 */
package com.evnetra.hellobot.event.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.utils.parser.Decodable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventTicket extends Decodable{
    private int usedTicket;
    private int currentTicket;
    private boolean isShowRewardInfo;

    @NonNull
    private ArrayList<String> rewardImages = new ArrayList<>();

    public EventTicket() {
        super("EventTicket");
    }

    public int getUsedTicket() {
        return usedTicket;
    }

    public void setCurrentTicket(int currentTicket) {
        this.currentTicket = currentTicket;
    }

    public int getCurrentTicket() {
        return currentTicket;
    }

    public boolean isShowRewardInfo() {
        return isShowRewardInfo;
    }

    @NonNull
    public ArrayList<String> getRewardImages() {
        return rewardImages;
    }

    @Override
    @Nullable
    public Decodable decode (JSONObject jsonObject) {
        start();

        try {
            JSONObject ticketInfo = jsonObject.getJSONObject("ticketInfo");
            JSONArray rewardList = jsonObject.getJSONArray("rewardItems");

            usedTicket = ticketInfo.getInt("usedTicketCount");
            currentTicket = ticketInfo.getInt("currentTicketCount");
            // isShowRewardInfo is read from the top-level object, not from ticketInfo.
            isShowRewardInfo = jsonObject.getBoolean("isShowRewardInfo");

            for (int i=0; i<rewardList.length(); i++) {
                rewardImages.add(rewardList.getJSONObject(i).getString("image"));
            }

            // Each used ticket must match one reward item. For example, usedTicketCount 3 with two
            // items makes decode return null.
            if (usedTicket != rewardImages.size()) {
                return null;
            }

            end();
        } catch (JSONException e) {
            error();
            e.printStackTrace();
            return null;
        }

        return this;
    }
}
