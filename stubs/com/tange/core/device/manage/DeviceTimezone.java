// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: a camera's time zone text, as a Java time zone id.
package com.tange.core.device.manage;

import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceTimezone {
    private static final Pattern OFFSET =
            Pattern.compile("(?:GMT|UTC)?\\s*([+-]?)(\\d{1,2})(?::?(\\d{2}))?", Pattern.CASE_INSENSITIVE);

    private final String timezone;

    public DeviceTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * "GMT+08:00" for "8", "+8", "UTC+8", "GMT+0800" and the like; a region id such as
     * "Asia/Shanghai" as it is; null for anything else.
     */
    public String format() {
        if (timezone == null) return null;
        String text = timezone.trim();
        Matcher m = OFFSET.matcher(text);
        if (m.matches()) {
            int hours = Integer.parseInt(m.group(2));
            int minutes = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
            if (hours > 14 || minutes > 59) return null;
            return String.format(Locale.ROOT, "GMT%s%02d:%02d", "-".equals(m.group(1)) ? "-" : "+", hours, minutes);
        }
        for (String id : TimeZone.getAvailableIDs()) {
            if (id.equals(text)) return id;
        }
        return null;
    }
}
