/*
 * An ad campaign that adds a network name and three reward amounts to Campaign and puts them into
 * the reporting dictionary and the event bundle. It also carries a backfill ad and a place type
 * that are transient, so Gson leaves them out of its JSON form.
 */
package com.zenvitec.core.model.object;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class BuzzAd extends Campaign {
    static final String TAG = "BuzzAd";

    String network;
    int actionReward;
    int landingReward;
    int unlockReward;

    transient BuzzAd backfill;

    transient PlaceType placeType;

    @Override
    public String toString() {
        return super.toString() + " Ad(" + network + ")";
    }

    @Override
    public Bundle getBundle(Boolean isClick) {
        Bundle bundle = super.getBundle(isClick);
        bundle.putString("network", network != null ? network : "");
        // Matches the base class, which sets true for this type, so an ad bundle reports
        // isAd as true.
        bundle.putBoolean("isAd", true);
        return bundle;
    }

    @Override
    public Map<String, Object> toDictionary() {
        // Later puts override earlier keys. Reporting values replace creative entries with the
        // same key, and the fixed keys written after them replace both.
        Map<String, Object> dict = new HashMap<>();
        dict.putAll(creative);
        dict.putAll(dictForReporting);

        dict.put("lineitemId", this.id);
        dict.put("network", network);

        dict.put("actionReward", actionReward);
        dict.put("landingReward", landingReward);
        dict.put("unlockReward", unlockReward);

        return dict;
    }

    public String getNetwork() {
        return network;
    }

    public int getActionReward() {
        return actionReward;
    }

    public int getLandingReward() {
        return landingReward;
    }

    public int getUnlockReward() {
        return unlockReward;
    }

    public PlaceType getPlaceType() {
        return placeType;
    }

    public void setPlaceType(PlaceType placeType) {
        this.placeType = placeType;
    }
}
