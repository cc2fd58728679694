/*
 * Decides whether the push permission prompt may be shown, starts that prompt, and reports the
 * current system notification setting to analytics.
 */
package com.evnetra.hellobot.push.utils;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationManagerCompat;

import com.evnetra.hellobot.push.PushAllowActivity;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.database.PreferenceManager;

import java.util.Date;

public class PushUtils {

    public static boolean isAllowPopupAvailable(Context context) {
        boolean pushSuggestAllow = PreferenceManager.getInstance(context).isPushSuggestAllow(); // 알림 허용한 사용자

        // Users who already accepted the prompt are never asked again.
        if (pushSuggestAllow) return false;

        boolean isPushSetting = NotificationManagerCompat.from(context).areNotificationsEnabled(); // 시스템에서 설정한 값

        // If the system already allows notifications, there is nothing to ask for.
        if (isPushSetting) return false;

        /** 확실하게 15일 후 */
        int pushDisallowNumber = PreferenceManager.getInstance(context).getPushDisallowNumber(); // 거부한 횟수

        Date pushDisallowDate = PreferenceManager.getInstance(context).getPushDisallowTime(); // 거부한 시간

        // With no stored refusal the prompt is allowed. Otherwise it needs at least 15 days since
        // the last refusal and fewer than 2 refusals. For example, one refusal 20 days ago passes,
        // while two refusals block it whatever the date.
        return pushDisallowDate == null || (Manager.daysBetween(pushDisallowDate, new Date()) >= 15 && pushDisallowNumber < 2);
    }

    public static void startPushAllowActivity(Context context) {
        context.startActivity(new Intent(context, PushAllowActivity.class));
    }

    public static void setUserPushProperty(Context context) {
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();

        // Records the system setting as one of two values of a user property.
        FAManager.setProperty(context,
            "푸시허용여부",
            enabled ? "허용" : "비허용");
    }

}
