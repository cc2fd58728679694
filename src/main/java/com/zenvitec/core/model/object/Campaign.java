/*
 * Base of every campaign. It holds the id, tracker URL lists, targeting and creative maps,
 * payload, tag and ttl, plus a transient reporting map that subclasses merge in toDictionary.
 * getCreative turns the string creative map into a typed Creative, choosing the class from its
 * type entry, through a Gson round trip, and caches the result. getBundle builds the event bundle,
 * and parseClickUrl fills the placeholders in the creative's click URL, including a checksum over
 * values read from that URL's query.
 */
package com.zenvitec.core.model.object;

import android.net.Uri;
import android.os.Bundle;

import com.zenvitec.core.CoreSettings;
import com.zenvitec.core.log.CoreLog;
import com.zenvitec.core.util.HashUtils;
import com.zenvitec.core.util.SlotUtils;
import com.zenvitec.core.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class Campaign  {

    private static final String TAG = "Campaign";

    /**
     * Lower bound applied by getTtl.
     */
    public static final int DEFAULT_TTL = 30;

    int id;

    List<String> clickTrackers;
    List<String> impressionTrackers;
    List<String> failTrackers;

    Map<String, Object> target;
    public Map<String, String> creative;

    Map<String, String> extra;

    String payload;
    String tag;

    int ttl;

    String callToAction;

    /**
     * Collects extra values for reporting through put and putAll. Being transient, it is skipped
     * when Gson reads or writes a campaign.
     */
    transient Map<String, Object> dictForReporting = new HashMap<>();
    transient Creative creativeObj;

    @Override
    public String toString() {
        return "[" + id + "] "+creative.get("type");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getClickTrackers() {
        return clickTrackers;
    }

    public List<String> getImpressionTrackers() {
        return impressionTrackers;
    }

    public List<String> getFailTrackers() {
        return this.failTrackers;
    }

    public Map<String, Object> getTarget() {
        return target;
    }

    public void setTarget(Map<String, Object> target) {
        this.target = target;
    }

    public void setCreative(Creative creative) {
        creativeObj = creative;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public String getPayload() {
        return payload;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    /**
     * Falls back to the app-wide default when no call to action was set or the one set is empty.
     */
    public String getCallToAction() {
        return StringUtils.isEmpty((CharSequence) callToAction) ?
                CoreSettings.getDefaultCallToAction() :
                callToAction;
    }

    public int getLandingPoints() {
        return 0;
    }

    public int getUnlockPoints() {
        return 0;
    }

    public void put(String key, Object object) {
        dictForReporting.put(key, object);
    }

    public void putAll(Map dict) {
        dictForReporting.putAll(dict);
    }

    abstract public Map<String, Object> toDictionary();

    /**
     * The log text becomes part of the format pattern, so any % in it is read as a format
     * specifier. For example, getLog("load") with id 12, type SDK and network MOPUB gives "load -
     * type:SDK, network:MOPUB, id:12".
     */
    public String getLog(String log) {
        return String.format(log+" - type:%s, network:%s, id:%d",
                creative.get("type"),
                creative.get("network"),
                id);
    }

    /**
     * Only SDK creatives are checked. They are valid when their network appears in the SDK list of
     * supportedTypes, and for them supportedTypes must be non-null or a RuntimeException is
     * thrown. Creatives of every other type are valid.
     */
    public boolean isValid(Map<String, List> supportedTypes) {
        if(Creative.IntegrationType.SDK.name().equals(creative.get("type"))) {
            if(supportedTypes == null) {
                throw new RuntimeException("supportedTypes must set on SDK type");
            }
            List<String> supportedNetworks = supportedTypes.get(Creative.IntegrationType.SDK.name());
            if(!supportedNetworks.contains(creative.get("network"))) {
                return false;
            }
        }
        return true;
    }

    public Bundle getBundle(Boolean isClick) {
        Bundle bundle = new Bundle();

        bundle.putInt("id", id);
        if(isClick != null) {
            bundle.putBoolean("click", isClick);
        }

        // The timestamp is in whole seconds: 12345678 ms becomes "12345".
        bundle.putString("ts", String.valueOf(System.currentTimeMillis()/1000));

        Map target = getTarget();
        if(target != null) {
            Bundle target_bundle = new Bundle();
            for(Object key : target.keySet()) {
                // Each target value is turned into a string by concatenation, so 5 becomes "5" and
                // null becomes "null".
                target_bundle.putString((String)key, ""+target.get(key));
            }
            bundle.putBundle("target", target_bundle);
        }

        bundle.putString("tag", tag == null ? "" : tag);

        bundle.putBoolean("isAd", this instanceof BuzzAd);

        return bundle;
    }

    public void addClickTracker(String url) {
        if(clickTrackers == null) {
            clickTrackers = new ArrayList<>();
        }
        clickTrackers.add(url);
    }

    /**
     * Any non-positive id counts as offline, including the default 0 of an id that was never set.
     */
    public boolean isOfflineCampaign() {
        return id <= 0;
    }

    /**
     * Never returns less than DEFAULT_TTL: a ttl of 10 gives 30, a ttl of 60 gives 60, and an
     * unset ttl of 0 gives 30.
     */
    public int getTtl() {
        return Math.max(ttl, DEFAULT_TTL);
    }

    /**
     * Only image, web and JS creatives whose sizeType is INTERSTITIAL disable the action UI. Any
     * exception while resolving the creative or the size type, such as a missing or unknown name,
     * leaves the UI enabled.
     */
    public boolean isActionUiEnabled() {
        try {
            Creative creative = getCreative();
            Creative.IntegrationType type = creative.getType();
            if (type == Creative.IntegrationType.IMAGE ||
                    type == Creative.IntegrationType.WEB ||
                    type == Creative.IntegrationType.JS) {
                Creative.SizeType sizeType = Creative.SizeType.valueOf(this.creative.get("sizeType"));
                if (sizeType == Creative.SizeType.INTERSTITIAL) {
                    return false;
                }
            }
        } catch (Exception ignored) {
        }

        return true;
    }

    public Creative getCreative() {
        if (creativeObj == null) {
            Class creativeClass;
            // valueOf throws for a null or unknown type name. Enum constants without a case of
            // their own, IMAGE among them, take the default branch and are deserialized as Native.
            switch (Creative.IntegrationType.valueOf(creative.get("type"))) {
                case BANNER:
                    creativeClass = Creative.Image.class;
                    break;

                default:
                case NATIVE:
                    creativeClass = Creative.Native.class;
                    break;

                case SDK:
                    creativeClass = Creative.Sdk.class;
                    break;

                case WEB:
                case JS:
                    creativeClass = Creative.Web.class;
                    break;
            }

            Gson gson = new Gson();

            // The string map is written to JSON and read back as the chosen subclass, so its keys
            // must match that class's field names. The result stays cached until setCreative
            // replaces it.
            creativeObj = (Creative) gson.fromJson(gson.toJson(creative), creativeClass);
        }

        return creativeObj;
    }

    /**
     * Reads identity and campaign values from the click URL's own query string and hashes them,
     * together with the slot, the token and zero rewards, into __check__, then replaces the
     * placeholders. On any failure it logs the error and returns the click URL unchanged.
     */
    public String parseClickUrl(String unitDeviceToken) {
        if(StringUtils.isEmpty((CharSequence) unitDeviceToken)) {
            unitDeviceToken = "";
        }

        String clickUrl = creative.get("clickUrl");

        String parsedUrl = clickUrl;
        try {
            int slot = SlotUtils.getSlot(0);
            Uri parsedUri = Uri.parse(clickUrl);
            String deviceId = parsedUri.getQueryParameter("device_id");
            String advertisingId = parsedUri.getQueryParameter("ifa");
            String campaignUnitId = parsedUri.getQueryParameter("unit_id");

            String campaignId = parsedUri.getQueryParameter("campaign_id");
            String campaignType = parsedUri.getQueryParameter("campaign_type");
            String campaignName = parsedUri.getQueryParameter("campaign_name");
            String campaignOwnerId = parsedUri.getQueryParameter("campaign_owner_id");
            String campaignIsMedia = parsedUri.getQueryParameter("campaign_is_media");

            // Both rewards are fixed at 0 here, and that value goes into both the checksum and the
            // URL, so __reward__ becomes "0".
            int reward = 0;
            int baseReward = 0;
            // Locale.US keeps the %d digits ASCII whatever the device locale is. A query parameter
            // that is absent is formatted as "null".
            String nonceData = String.format(Locale.US, "buz:%s:%s:%s:%s:%s:%s:%s:%s:%s:%d:%d:%d",
                deviceId, advertisingId, unitDeviceToken, campaignUnitId,
                campaignId, campaignType, campaignName, campaignOwnerId,
                campaignIsMedia, slot, reward, baseReward);

            String check = HashUtils.checksum(nonceData);

            // For example, slot 3 turns "...&slot=__slot__&r=__reward__" into "...&slot=3&r=0".
            // The token and the payload are passed through StringUtils.toQueryValue before they
            // are inserted.
            parsedUrl = clickUrl.replace("__slot__", Integer.toString(slot))
                .replace("__reward__", Integer.toString(reward))
                .replace("__base_reward__", Integer.toString(baseReward))
                .replace("__unit_device_token__", StringUtils.toQueryValue(unitDeviceToken))
                .replace("__check__", check)
                .replace("__campaign_payload__", StringUtils.toQueryValue(getPayload()));
        } catch (Throwable e) {
            CoreLog.logException(e);
        }

        return parsedUrl;
    }

    /**
     * The overloads build on each other: this one takes the base result and fills __place__, and
     * the three-argument form then also sets __use_clean_mode__ to 1 or 0.
     */
    public String parseClickUrl(String unitDeviceToken, String place) {
        String parsedUrl = parseClickUrl(unitDeviceToken);
        return parsedUrl.replace("__place__", place);
    }

    public String parseClickUrl(String unitDeviceToken, String place, boolean useCleanMode) {
        String parsedUrl = parseClickUrl(unitDeviceToken, place);
        return parsedUrl.replace("__use_clean_mode__", Integer.toString(useCleanMode ? 1 : 0));
    }

}
