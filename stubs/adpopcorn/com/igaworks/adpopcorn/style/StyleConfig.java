/* Stand-in for IGAWorks AdPopcorn (not served here): no offerwall and no ads are served. */
package com.igaworks.adpopcorn.style;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/** The native card style: AdPopcorn's default values, which the app may change with put. */
public final class StyleConfig {
    private static final StyleConfig INSTANCE = new StyleConfig();

    private final Map<String, Object> values = new HashMap<>();

    private StyleConfig() {
        values.put("NATIVE_RCPM_ENABLE_TEXT_BOX_OUTLINE", false);
        values.put("NATIVE_RCPM_CTA_BTN_LINE_TYPE", false);
        values.put("NATIVE_RCPM_CTA_BTN_COLOR", "#FF5A5F");
        values.put("NATIVE_RCPM_CTA_TEXT_COLOR", "#FFFFFF");
        values.put("NATIVE_RCPM_TITLE_TEXT_SIZE_DP", 15);
        values.put("NATIVE_RCPM_TITLE_TEXT_COLOR", "#222222");
        values.put("NATIVE_RCPM_DESC_TEXT_SIZE_DP", 12);
        values.put("NATIVE_RCPM_DESC_TEXT_COLOR", "#888888");
        values.put("NATIVE_RCPM_CTA_DEFAULT_TEXT", "참여하기");
        values.put("NATIVE_RCPM_CTA_COMPLETE_DEFAULT_TEXT", "참여완료");
        values.put("NATIVE_RCPM_CTA_REWARD_ICON_RESOURCE_ID", -100);
        values.put("NATIVE_RCPM_CTA_REWARD_ICON_RESOURCE_SIZE", new APSize(14, 14));
    }

    public static StyleConfig getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        Object value = values.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    /** Colour keys hold "#RRGGBB" strings and answer the colour int. */
    public int getInt(String key) {
        Object value = values.get(key);
        if (value instanceof Integer) return (Integer) value;
        if (value instanceof String) return Color.parseColor((String) value);
        return 0;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public APSize getSize(String key) {
        Object value = values.get(key);
        return value instanceof APSize ? (APSize) value : new APSize(0, 0);
    }
}
