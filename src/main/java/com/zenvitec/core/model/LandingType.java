/*
 * Maps numeric landing codes to the ways an ad link is opened and builds the matching Intent. get
 * turns a code into a type, and the list helpers group codes into video and web kinds. buildIntent
 * chooses between a calendar insert, a plain view intent and the configured web activity, and adds
 * the new-task flag when the caller is not an Activity.
 */
package com.zenvitec.core.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import com.zenvitec.core.CoreConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public enum LandingType {
    DEFAULT_BROWSER(1),
    OVERLAY(2),
    IN_APP(3),
    YOUTUBE_PLAYER(10);

    public static final String KEY_IN_APP = "KEY_IN_APP";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_CUSTOM_WEBVIEW = "KEY_CUSTOM_WEBVIEW";
    public static final String KEY_USER_AGENT = "KEY_USER_AGENT";

    static final String TAG = LandingType.class.getSimpleName();

    /**
     * Numeric code for the type: 1, 2, 3 or 10.
     */
    int typeInt;

    LandingType(int typeInt) {
        this.typeInt = typeInt;
    }

    /**
     * Linear scan of the values; an unknown code falls back to DEFAULT_BROWSER, so get(5) returns
     * DEFAULT_BROWSER rather than null.
     */
    public static LandingType get(int typeInt) {
        for (LandingType landingType : LandingType.values()) {
            if (landingType.typeInt == typeInt) {
                return landingType;
            }
        }

        return DEFAULT_BROWSER;
    }

    /**
     * Gives [2, 10]. The list is fixed-size, so add or remove throws.
     */
    public static List<Integer> getVideoTypes() {
        return Arrays.asList(
                OVERLAY.typeInt, YOUTUBE_PLAYER.typeInt
        );
    }

    /**
     * Gives [1, 3], the codes for pages opened in a browser or web view.
     */
    public static List<Integer> getWebTypes() {
        return Arrays.asList(
                DEFAULT_BROWSER.typeInt, IN_APP.typeInt
        );
    }

    /**
     * The calendar check runs before the type is looked at, so a calendar URI becomes an insert
     * intent whatever the type. landingUrl must not be null, because startsWith is called on it.
     * Types 2, 3 and 10 open the configured web activity with KEY_IN_APP set to true and the user
     * agent.
     */
    public Intent buildIntent(Context context, String landingUrl, String userAgent) {

        //when input landing_url is calendar
        if(landingUrl.startsWith("content://com.android.calendar/events")){
            final Intent intentFromCalendar = getCalendarIntent(landingUrl);
            if (!(context instanceof Activity)) {
                intentFromCalendar.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            return intentFromCalendar;
        }

        Intent intent;

        switch (this) {
            default:
            case DEFAULT_BROWSER:
                intent = new Intent(Intent.ACTION_VIEW);
                break;

            case YOUTUBE_PLAYER:
            case OVERLAY:
            case IN_APP:
                intent = new Intent(context.getApplicationContext(), CoreConfig.getWebActivityClass());
                intent.putExtra(LandingType.KEY_IN_APP, true);
                intent.putExtra(KEY_USER_AGENT, userAgent);

                break;
        }

        intent.setData(Uri.parse(landingUrl));

        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        com.zenvitec.core.log.CoreLog.info(TAG, "intent : " + intent.toString());

        return intent;
    }

    //When landing uri is calendar type, build an insert intent from its query parameters
    private Intent getCalendarIntent(String landingUrl){

        // Times use the pattern "yyyy-MM-dd-HH-mm z". A missing time keeps the current time. Both
        // parses share one try, so a bad begin time also leaves the end time at now. Missing
        // title, location or description are put as null extras.
        Uri uri = Uri.parse(landingUrl);

        final String extraTimeBegin = uri.getQueryParameter("EXTRA_EVENT_BEGIN_TIME");
        final String extraTimeEnd = uri.getQueryParameter("EXTRA_EVENT_END_TIME");
        final String title = uri.getQueryParameter("TITLE");
        final String locationString = uri.getQueryParameter("EVENT_LOCATION");
        final String description = uri.getQueryParameter("DESCRIPTION");

        SimpleDateFormat simpleDateFormatUTC = new SimpleDateFormat("yyyy-MM-dd-HH-mm z", Locale.ENGLISH);
        Calendar calendarBegin = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();

        try{
            if (extraTimeBegin != null) calendarBegin.setTime(simpleDateFormatUTC.parse(extraTimeBegin));
            if (extraTimeEnd != null) calendarEnd.setTime(simpleDateFormatUTC.parse(extraTimeEnd));
        }catch (ParseException e){
            e.printStackTrace();
        }

        return new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarBegin.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarEnd.getTimeInMillis())
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, locationString);
    }


}
