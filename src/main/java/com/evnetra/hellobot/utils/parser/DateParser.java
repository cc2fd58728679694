/*
 * Every call builds a new SimpleDateFormat, so no format instance is shared between threads.
 * Server dates are tried against several ISO patterns in turn, and the first that parses wins. The
 * ISO forms use Locale.US so that the fixed field layout reads the same on every device. The
 * caller-pattern methods use the default locale instead.
 */
package com.evnetra.hellobot.utils.parser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the server writes them (ISO 8601 in UTC) and as the app stores and shows them (a
 * pattern given by the caller, in the device's zone). Text that does not parse gives null.
 */
public class DateParser {
    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Order matters: a time such as 10:00:00Z, with no fraction, fails the first pattern and
     * matches the second; 10:00:00.000+09:00 fails both literal-Z patterns and matches the third,
     * whose XXX reads the offset.
     */
    private static final String[] ISO_PARSE_FORMATS = {
            ISO_FORMAT, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"
    };
    private static final String[] LOCAL_PARSE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"};

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** A server date (ISO 8601, UTC); null when iso is not one. */
    @Nullable
    public static Date ISOtoDate(@Nullable String iso) {
        if (iso == null) return null;
        for (String pattern : ISO_PARSE_FORMATS) {
            try {
                // parse(String) may stop before the end of the text, so extra characters after a
                // match are ignored rather than rejected.
                return utc(pattern).parse(iso);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** An ISO date written without a zone, read in the device's zone. */
    @Nullable
    public static Date ISOtoDateWithoutZone(@Nullable String iso) {
        if (iso == null) return null;
        for (String pattern : LOCAL_PARSE_FORMATS) {
            try {
                // No zone is set on this format, so the text is read in the device's default zone.
                return new SimpleDateFormat(pattern, Locale.US).parse(iso);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** date in the server's ISO form (UTC). */
    @NonNull
    public static String dateToISO(@NonNull Date date) {
        // Always written with milliseconds and a literal Z, the first parse pattern, so ISOtoDate
        // reads back what this writes.
        return utc(ISO_FORMAT).format(date);
    }

    /** date written with pattern in the device's zone. */
    @NonNull
    public static String dateToString(@NonNull String pattern, @NonNull Date date) {
        // Locale.getDefault makes month and day names follow the device's language.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** text read with pattern in the device's zone; null when it does not match. */
    @Nullable
    public static Date stringToDate(@NonNull String pattern, @Nullable String text) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
