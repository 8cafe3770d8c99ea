/*
 * Turns a millisecond timestamp into a coarse label relative to the current time, using the
 * default Calendar. The three isSame helpers compare two Calendars by year plus one field each and
 * are also public for other callers.
 */
package com.zp.zptvstation.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式化工具类
 *
 */
public class DateFormatUtil {

    /**
     * 长整数　to 今天or本周or本月
     */
    public static String formatRelativeDate(long timeInMillis) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());

        Calendar oldCalendar = Calendar.getInstance();
        oldCalendar.setTimeInMillis(timeInMillis);

        // Checks run from narrowest to widest, and the first match wins. A time in the current
        // week but in the previous month therefore returns "本周".
        if (isSameDay(now, oldCalendar)) {
            return "今天";
        } else if (isSameWeek(now, oldCalendar)) {
            return "本周";
        } else if (isSameMonth(now, oldCalendar)) {
            return "本月";
        } else {
            Date date = new Date(timeInMillis);
            // Older times show only a four-digit year and two-digit month separated by a slash, in
            // the default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM");
            return format.format(date);
        }
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // DAY_OF_YEAR alone repeats every year, so the year must match too.
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
                && (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isSameMonth(Calendar cal1, Calendar cal2) {
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
                && (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH));
    }

    public static boolean isSameWeek(Calendar cal1, Calendar cal2) {
        // Both the year field and the week number must match; the week boundaries follow the
        // default locale's first day of week.
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
                && (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR));
    }
}
