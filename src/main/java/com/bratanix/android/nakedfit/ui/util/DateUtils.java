package com.bratanix.android.nakedfit.ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parsing, formatting and field helpers over java.util.Date, in the device's time zone unless
 * the name says UTC. Months given as int are 1-based, except getDate, which takes Calendar's
 * 0-based month.
 */
public class DateUtils {

    /**
     * Returns null when the text is null or does not match the pattern.
     */
    public static Date getDateFromDateFormat(String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getFormatString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    public static String getFormatStringUTC(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(date);
    }

    public static boolean hasSameDateAndTime(Date date, Date otherDate) {
        return date != null && otherDate != null && date.getTime() == otherDate.getTime();
    }

    /**
     * @param month 0-based, as Calendar and the date pickers report it
     */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * Whole years from the date to today.
     */
    public static int getAge(Date birthDate) {
        Calendar birth = getCalendar(birthDate);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * The month's full name, e.g. "January".
     */
    public static String getMonth(Date date) {
        return getFormatString(date, "MMMM");
    }

    /**
     * The month's short name, e.g. "Jan".
     */
    public static String getMonthCode(Date date) {
        return getFormatString(date, "MMM");
    }

    public static int getMonthNumber(Date date) {
        return getMonthAsInt(date);
    }

    public static int getDay(Date date) {
        return getDayAsInt(date);
    }

    public static int getYear(Date date) {
        return getYearAsInt(date);
    }

    public static int getDayAsInt(Date date) {
        return getCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 1-based: January is 1.
     */
    public static int getMonthAsInt(Date date) {
        return getCalendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getYearAsInt(Date date) {
        return getCalendar(date).get(Calendar.YEAR);
    }

    /**
     * A time of day in the given pattern, e.g. "HH:mm" or "hh:mm a".
     */
    public static String getTimeFormatted(int hour, int minute, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return getFormatString(calendar.getTime(), format);
    }

    /**
     * The time of day on a 12-hour clock, e.g. "08:05 PM".
     */
    public static String getTime12Hours(Date date) {
        return getFormatString(date, "hh:mm a");
    }

    private static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
