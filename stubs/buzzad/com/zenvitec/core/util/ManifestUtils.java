package com.zenvitec.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zenvitec.core.BuzzCore;

/** Stand-in for the BuzzAd SDK (not served by any registry): reads the application's manifest meta-data. */
public final class ManifestUtils {
    private ManifestUtils() {
    }

    /** The meta-data value, or null when it is missing. */
    public static String getMetaData(String key) {
        Context context = BuzzCore.getContext();
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
