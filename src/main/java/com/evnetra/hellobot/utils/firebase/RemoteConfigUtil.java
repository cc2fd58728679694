/*
 * Wraps the Firebase Remote Config singleton: initialize() installs settings and the XML defaults,
 * then fetches in the background and activates the fetched values only when the fetch succeeds.
 * The getters read the singleton directly, so until activation they return the XML defaults, and
 * the boolean helpers turn specific string values into feature flags.
 */
package com.evnetra.hellobot.utils.firebase;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.SafeInteger;

public class RemoteConfigUtil {
    private static final String KEY_VERSION = "latest_version";
    private static final String KEY_TOOLTIP = "tooltip_abtest";
    private static final String KEY_PUSH_ALLOW = "suggest_push_text";
    private static final String KEY_CHARGE_TYPE = "charge_station_type";
    private static final String KEY_FREE_HEART = "free_heart_detail";
    private static final String KEY_AD_COOLTIME = "ad_cooltime";

    public static void initialize() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);

        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Fetch takes the expiration in seconds, so values cached less than a minute ago are
        // reused instead of fetched again.
        long cacheExpiration = 60;
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Fetched values stay inactive until activateFetched(); a failed fetch leaves the
                // active values, at first the defaults, in place.
                if (task.isSuccessful()) {
                    remoteConfig.activateFetched();
                }
            }
        });
    }

    public static String getLatestVersion() {
        return FirebaseRemoteConfig.getInstance().getString(KEY_VERSION);
    }

    public static String getTooltipMode() {
        return FirebaseRemoteConfig.getInstance().getString(KEY_TOOLTIP);
    }

    public static String getPushSuggestTitle() {
        return FirebaseRemoteConfig.getInstance().getString(KEY_PUSH_ALLOW);
    }

    private static String getChargeStationType() {
        return FirebaseRemoteConfig.getInstance().getString(KEY_CHARGE_TYPE);
    }

    public static boolean isShowChargeButton() {
        String chargeType = getChargeStationType();
        // Only the exact, case-sensitive value "button" shows the charge button; every other value
        // hides it.
        return chargeType != null && chargeType.equals("button");
    }

    private static String getFreeHeartDetail() {
        return FirebaseRemoteConfig.getInstance().getString(KEY_FREE_HEART);
    }

    // "adpopcorn_only" 인 경우만 제외 시킵니다.
    public static boolean isAllowMultiPlatform() {
        String freeHeartType = getFreeHeartDetail();
        return (freeHeartType == null || !freeHeartType.equals("adpopcorn_only"));
    }

    public static int getAdCooltime() {
        // The string is parsed by SafeInteger.parseInt with 60 as the second argument.
        return SafeInteger.parseInt(FirebaseRemoteConfig.getInstance().getString(KEY_AD_COOLTIME), 60);
    }
}
