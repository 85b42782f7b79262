/*
 * Shared date patterns and small date arithmetic helpers built on Calendar, in the device's
 * default time zone and locale.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateHelpers {
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    public static SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmm");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd-MM-yy");

    /**
     * Whole hours from begin to end, truncated toward zero. 90 minutes gives 1, and an end 90
     * minutes before the begin gives -1.
     */
    public static long hoursBetween(Date dateBegin, Date dateEnd) {
        long duration = dateEnd.getTime() - dateBegin.getTime();
        return TimeUnit.MILLISECONDS.toHours(duration);
    }

    /**
     * Calendar carries over month and year ends, so January 31 plus 1 day is February 1; negative
     * days go back in time.
     */
    public static Date addDays(Date date, Integer days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Adding 25 hours moves the date one day and one hour ahead.
     */
    public static Date addHours(Date date, Integer hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR, hours);
        return calendar.getTime();
    }

    public static Date now() { return Calendar.getInstance().getTime(); }
}
