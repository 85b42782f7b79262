/*
 * Shared display formats: a plain date, and a date with a 24-hour time to the minute, both in the
 * default locale and time zone.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Date formats shown to the user.
 */
public class DateFormatProvider {
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * This is the same instance as DATE_TIME_FORMAT, so shown dates include the time.
     */
    public static DateFormat displayFormat = DATE_TIME_FORMAT;
}
