/*
 * Static helpers that convert minutes to milliseconds and format dates, either as a UTC calendar
 * day or as a default-zone timestamp.
 */
package com.pelmelix.m2sdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtils2 {
    public static final long minutesToMillis(int minutes) {
        // The cast happens before multiplying, so the product is computed in long: 90 minutes
        // gives 5,400,000 without int overflow.
        return (long) minutes * 60 * 1000;
    }

    public static final String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(date);
    }

    public static final String formatTimestamp(long timestamp) {
        // This uses the default locale and time zone, unlike formatDate.
        return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a").format(new Date(timestamp));
    }
}
