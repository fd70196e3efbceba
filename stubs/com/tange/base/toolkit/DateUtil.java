// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: date helpers.
package com.tange.base.toolkit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {
    private DateUtil() {
    }

    /** Today as "yyyy-MM-dd" in the time zone with this id (e.g. "GMT+08:00"). */
    public static String getTodayDate(String timezone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone(timezone));
        return format.format(new Date());
    }

    /** The text read with the pattern, in the phone's time zone; null when it does not fit. */
    public static Date string2Date(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
