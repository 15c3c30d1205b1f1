package com.bratanix.android.nakedfit.ui.util;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

/**
 * Compares and shifts the backend's date strings ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", in UTC) with
 * ThreeTen. Day comparisons use the device's time zone, so a scan counts on the day the user saw.
 */
public class DateUtilsThreeten {

    private static final DateTimeFormatter SERVER_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    public boolean isSameDate(String date, String otherDate) {
        return getLocalDate(date).isEqual(getLocalDate(otherDate));
    }

    public boolean isAfter(String date, String otherDate) {
        return getDateTime(date).isAfter(getDateTime(otherDate));
    }

    public boolean isAfterOnDay(String date, String otherDate) {
        return getLocalDate(date).isAfter(getLocalDate(otherDate));
    }

    public boolean isBeforeOnDay(String date, String otherDate) {
        return getLocalDate(date).isBefore(getLocalDate(otherDate));
    }

    /**
     * The date the given number of months before the given one, in the same format.
     */
    public String getDateMonthsAgo(int months, String date) {
        return getDateTime(date).minusMonths(months).withZoneSameInstant(ZoneOffset.UTC).format(SERVER_FORMAT);
    }

    public String changeFormatOfStringDate(String date, String fromFormat, String toFormat) {
        return LocalDate.parse(date, DateTimeFormatter.ofPattern(fromFormat, Locale.US))
                .format(DateTimeFormatter.ofPattern(toFormat, Locale.US));
    }

    /**
     * The device's current offset from UTC, e.g. "-05:00" ("Z" for UTC itself).
     */
    public String getOffsetTimeZone() {
        return ZonedDateTime.now().getOffset().getId();
    }

    private ZonedDateTime getDateTime(String date) {
        return LocalDateTime.parse(date, SERVER_FORMAT).atZone(ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault());
    }

    private LocalDate getLocalDate(String date) {
        return getDateTime(date).toLocalDate();
    }
}
