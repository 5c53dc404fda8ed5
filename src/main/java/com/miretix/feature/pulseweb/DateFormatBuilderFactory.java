/*
 * Returns a new, unconfigured java.time DateTimeFormatterBuilder on every call, so callers never
 * share builder state.
 */
package com.miretix.feature.pulseweb;

import java.time.format.DateTimeFormatterBuilder;

public abstract class DateFormatBuilderFactory {
    public static DateTimeFormatterBuilder createFormatterBuilder() {
        return new DateTimeFormatterBuilder();
    }
}
