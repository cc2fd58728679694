/*
 * Holds one campaign reply: a list of ads, a target map from string keys to values of any type,
 * and settings, each returned by a getter that hands back the field itself.
 */
package com.zenvitec.buzzad.network.protocols;

import com.zenvitec.buzzad.nativead.Settings;
import com.zenvitec.core.model.object.BuzzAd;

import java.util.ArrayList;
import java.util.Map;

public class GetCampaignResponse {
    ArrayList<BuzzAd> ads;
    Map<String, Object> target;
    Settings settings;

    public ArrayList<BuzzAd> getAds() {
        return ads;
    }

    public Map<String, Object> getTarget() {
        return target;
    }

    public Settings getSettings() {
        return settings;
    }
}
