/*
 * Date helpers built around the America/Sao_Paulo zone and pt-BR text: day boundaries and offsets
 * via Calendar, parsing of ISO strings and Portuguese relative phrases, and display formatting.
 * Most Calendar math and year checks run in Sao Paulo, but the formatters, except the ISO date
 * parser, carry no zone and so work in the device default zone. Each get…Format method builds its
 * SimpleDateFormat on first call and keeps it in a static field; the ISO date-time parser is built
 * fresh per call. Failed parses log through Timber and return null.
 */
package app.util;

import android.text.TextUtils;

import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Shared formatters, each null until its getter first runs and never reassigned afterwards.
     */
    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat dateTimeFormat;
    private static SimpleDateFormat weekDayShortFormat;
    private static SimpleDateFormat weekDayDateFormat;
    private static SimpleDateFormat apiDateFormat;
    private static SimpleDateFormat isoDateFormat;
    private static SimpleDateFormat shortDayMonthFormat;
    private static SimpleDateFormat dayMonthTimeFormat;
    private static SimpleDateFormat dashDateFormat;
    private static SimpleDateFormat weekDayDateTimeFormat;
    private static SimpleDateFormat weekDayTimeFormat;

    /**
     * Read it through getSaoPauloZone, since the field stays null until that first call.
     */
    private static TimeZone saoPauloZone;

    private static TimeZone getSaoPauloZone() {
        if (saoPauloZone == null) {
            saoPauloZone = TimeZone.getTimeZone("America/Sao_Paulo");
        }

        return saoPauloZone;
    }

    /**
     * Pads a time lacking seconds: a value ending in T10:30 splits on ':' into two parts, so ':00'
     * is appended; one ending in T10:30:15 has three parts and is returned unchanged.
     */
    private static String withSeconds(String dateTime) {
        if (hasSeconds(dateTime)) {
            return dateTime;
        } else {
            return dateTime + ":00";
        }
    }

    private static boolean hasSeconds(String dateTime) {
        // Any count other than exactly three, including a string with no colon, is treated as
        // missing seconds.
        String[] splitedTime = dateTime.split(":");
        return splitedTime.length == 3;
    }

    /**
     * Truncates to midnight of the day the instant falls on in Sao Paulo, which can differ from
     * the device's day near midnight.
     */
    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date startOfNextDay(Date date) {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Adding after truncation lets Calendar roll over month and year ends, so the last day of
        // a month yields midnight of the first of the next.
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Same truncation as startOfDay, then one day back; the first of a month yields the last day
     * of the previous month.
     */
    public static Date startOfPreviousDay(Date date) {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    /**
     * Same as startOfDay but in the device default zone, so the two differ whenever that zone is
     * not Sao Paulo.
     */
    public static Date startOfDayLocal(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Last millisecond of the Sao Paulo day, so the span from startOfDay to this value covers the
     * whole day inclusively.
     */
    public static Date endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public static Date endOfDayLocal(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * @return today's date at midnight in the America/Sao_Paulo time zone.
     */
    public static Date startOfToday() {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date plusFiveMinutes(Date date) {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, 5);
        return calendar.getTime();
    }

    public static Date plusOneMinute(Date date) {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, 1);
        return calendar.getTime();
    }

    public static Date plusTwoHours(Date date) {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        return calendar.getTime();
    }

    /**
     * Negative hours move back; the time of day is kept, not truncated.
     */
    public static Date plusHours(Date date, int hours) {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }

    /**
     * A Date is an instant, so the zone given to Calendar does not change the result; it is the
     * current system time.
     */
    public static Date now() {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        return calendar.getTime();
    }

    /**
     * Midnight starting yesterday in Sao Paulo; the same result as startOfPreviousDay(now()).
     */
    private static Date yesterdayStart() {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -1);

        return calendar.getTime();
    }

    /**
     * Keeps the current time of day; only the date moves back thirty days, with Calendar handling
     * month lengths.
     */
    public static Date thirtyDaysAgo() {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.add(Calendar.DATE, - 30);
        return calendar.getTime();
    }

    public static Date thirtyMinutesAgo() {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.add(Calendar.MINUTE, -30);
        return calendar.getTime();
    }

    /**
     * Accepts a full date-time containing 'T' (time is then ignored), a date plus a separate
     * non-empty time joined with 'T', or a date alone. The first two go through parseIsoDateTime
     * in the device zone after seconds are padded, so a time of 08:15 becomes …T08:15:00; a date
     * alone goes through parseIsoDate and lands on Sao Paulo midnight. A null date returns null
     * whatever time holds.
     */
    public static Date parseDateAndTime(String date, String time) {

        if (date != null) {
            if (date.contains("T")) {
                return parseIsoDateTime(withSeconds(date));
            } else if (time != null && !TextUtils.isEmpty(time)) {
                String dateTime = date + "T" + time;
                return parseIsoDateTime(withSeconds(dateTime));
            } else {
                return parseIsoDate(date);
            }
        } else {
            return null;
        }
    }

    /**
     * Parses in Sao Paulo, so "yyyy-MM-dd" maps to that zone's midnight, and trailing text after
     * the date is ignored. Unparseable input goes to Timber.e and returns null.
     */
    public static Date parseIsoDate(String isoDate) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing: month 13 becomes January of the next year.
            return getIsoDateFormat().parse(isoDate);
        } catch (ParseException e) {
            Timber.e("Error while parsing date: %s", e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Expects yyyy-MM-dd'T'HH:mm:ss, so seconds must be padded first; the fresh formatter has no
     * zone and reads the text in the device default zone. Text after the seconds is ignored.
     */
    public static Date parseIsoDateTime(String isoDate) {
        try {
            return createIsoDateTimeFormat().parse(isoDate);
        } catch (ParseException e) {
            Timber.e("Error while parsing date: %s", e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Formats in the device default zone, not the Sao Paulo zone parseIsoDate uses, because this
     * formatter has no zone set.
     */
    public static String formatIsoDate(Date date) {
        return getApiDateFormat().format(date);
    }

    public static String formatDashDate(Date date) {
        return getDashDateFormat().format(date);
    }

    public static String formatDayOrWeekday(Date date) {
        String weekday;
        // Both years come from Sao Paulo calendars; the year is added to the text only when the
        // date falls in a different year than now.
        int currentYear = Calendar.getInstance(getSaoPauloZone()).get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.setTime(date);
        int yearOfTime = calendar.get(Calendar.YEAR);

        if (currentYear != yearOfTime) {
            weekday = getWeekdayDateFormat().format(date);
        } else {
            weekday = getWeekdayDayMonthFormat().format(date);
        }

        // Upper-cases only the first character, so a lower-case leading weekday abbreviation is
        // capitalised; the rest stays as formatted.
        return weekday.substring(0, 1).toUpperCase() + weekday.substring(1);
    }

    public static String formatWithWeekday(Date date) {
        // the year is shown only for other years, the time only when it is not midnight
        String weekday;
        int currentYear = Calendar.getInstance(getSaoPauloZone()).get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.setTime(date);
        // Seconds are ignored: an instant at 00:00:30 Sao Paulo time counts as midnight and gets
        // no time part. The check uses Sao Paulo while the chosen formatter prints in the device
        // zone.
        int hourOfTime = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteOfTime = calendar.get(Calendar.MINUTE);
        int yearOfTime = calendar.get(Calendar.YEAR);

        if (hourOfTime == 0 && minuteOfTime == 0) {
            if (currentYear != yearOfTime) {
                weekday = getWeekdayDateFormat().format(date);
            }
            else {
                weekday = getWeekdayDayMonthFormat().format(date);
            }

        } else {
            if (currentYear != yearOfTime) {
                weekday = getWeekdayDateTimeFormat().format(date);
            }
            else {
                weekday = getWeekdayDayMonthTimeFormat().format(date);
            }
        }

        return weekday.substring(0, 1).toUpperCase() + weekday.substring(1);
    }

    public static String formatDayMonthTime(Date date) {
        return getDayMonthTimeFormat().format(date);
    }

    /**
     * Empty string if either end is null. Years are compared in the device zone: matching years
     * print as dd/MM - dd/MM, otherwise both ends carry dd/MM/yyyy.
     */
    public static String formatRange(Date initialDate, Date finalDate) {
        if (initialDate == null || finalDate == null)
            return "";

        Calendar initial = Calendar.getInstance();
        initial.setTime(initialDate);
        Calendar fin = Calendar.getInstance();
        fin.setTime(finalDate);

        if (initial.get(Calendar.YEAR) == fin.get(Calendar.YEAR)){
            return getDayMonthFormat().format(initialDate) + " - " + getDayMonthFormat().format(finalDate);
        }
        else {
            return getDateFormat().format(initialDate) + " - " + getDateFormat().format(finalDate);
        }
    }

    public static String formatDateTime(Date date) {
        return getDateTimeFormat().format(date);
    }

    /**
     * True unless the Sao Paulo hour and minute are both zero; seconds and milliseconds are not
     * checked.
     */
    public static boolean hasTime(Date date) {
        Calendar calendar = Calendar.getInstance(getSaoPauloZone());
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return hour != 0 || minute != 0;
    }

    /**
     * Built on every call, unlike all the other formatters, which are cached; it carries no zone,
     * so parsing uses the device default zone.
     */
    private static SimpleDateFormat createIsoDateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("pt", "BR"));
    }

    private static SimpleDateFormat getWeekdayDayMonthTimeFormat() {
        if (weekDayTimeFormat == null) {
            weekDayTimeFormat = new SimpleDateFormat("EEE, dd/MM HH:mm", new Locale("pt", "BR"));
        }

        return weekDayTimeFormat;
    }

    private static SimpleDateFormat getWeekdayDateTimeFormat() {
        if (weekDayDateTimeFormat == null) {
            weekDayDateTimeFormat = new SimpleDateFormat("EEE, dd/MM/yyyy HH:mm", new Locale("pt", "BR"));
        }

        return weekDayDateTimeFormat;
    }

    private static SimpleDateFormat getIsoDateFormat() {
        if (isoDateFormat == null) {
            isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("pt", "BR"));
            // The only cached formatter given a zone, so date-only strings parsed here mean Sao
            // Paulo midnight.
            isoDateFormat.setTimeZone(getSaoPauloZone());
        }

        return isoDateFormat;
    }

    /**
     * Reads Portuguese relative phrases: the single words 'hoje' and 'ontem' map to startOfToday
     * and yesterdayStart, and three words of the form 'há N unit' move now back by N units in Sao
     * Paulo. Input is trimmed and lower-cased first; blank input returns null, and every other
     * shape logs 'Unrecognized time' and returns null.
     */
    public static Date parseRelativeTime(String relativeTime) {

        if (relativeTime.trim().isEmpty()) {
            return null;
        }

        // Splits on single spaces, so two spaces between words leave an empty token, change the
        // count and end in an unrecognized branch.
        String[] relativeTimeArray = relativeTime.trim().toLowerCase().split(" ");

        if (relativeTimeArray.length == 1) {

            if (relativeTimeArray[0].equals("hoje")) {
                return startOfToday();
            }

            if (relativeTimeArray[0].equals("ontem")) {
                return yesterdayStart();
            }

            Timber.e("Unrecognized time: %s", relativeTime);

        } else if (relativeTimeArray.length == 3){

            if (relativeTimeArray[0].equals("há")){
                int quantity;

                try{
                    // parseInt accepts a sign, so 'há -2 dias' moves two days forward.
                    quantity = Integer.parseInt(relativeTimeArray[1]);
                } catch (NumberFormatException e){
                    Timber.e("Unrecognized time: %s", relativeTime);
                    return null;
                }

                Calendar calendar = Calendar.getInstance(getSaoPauloZone());

                // Singular and plural unit words share a case; for 'há 3 horas' the calendar moves
                // three hours back from now, keeping the time of day rather than truncating.
                switch (relativeTimeArray[2]) {
                    case "minuto":
                    case "minutos":
                        calendar.add(Calendar.MINUTE, -quantity);
                        break;
                    case "hora":
                    case "horas":
                        calendar.add(Calendar.HOUR_OF_DAY, -quantity);
                        break;
                    case "dia":
                    case "dias":
                        calendar.add(Calendar.DATE, -quantity);
                        break;
                    case "semana":
                    case "semanas":
                        calendar.add(Calendar.WEEK_OF_YEAR, -quantity);
                        break;
                    case "mês":
                    case "meses":
                        calendar.add(Calendar.MONTH, -quantity);
                        break;
                    case "ano":
                    case "anos":
                        calendar.add(Calendar.YEAR, -quantity);
                        break;
                    default:
                        Timber.e("Unrecognized time: %s", relativeTime);
                        return null;
                }
                return calendar.getTime();
            } else {
                Timber.e("Unrecognized time: %s", relativeTime);
            }
        } else {
            Timber.e("Unrecognized time: %s", relativeTime);
        }

        // Reached after an unrecognized one-word, non-'há' or wrong-length phrase has been logged.
        return null;
    }

    private static SimpleDateFormat getDayMonthFormat() {
        if (shortDayMonthFormat == null) {
            shortDayMonthFormat = new SimpleDateFormat("dd/MM", new Locale("pt", "BR"));
        }

        return shortDayMonthFormat;
    }

    private static SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR"));
        }

        return dateFormat;
    }

    private static SimpleDateFormat getWeekdayDateFormat() {
        if (weekDayDateFormat == null) {
            weekDayDateFormat = new SimpleDateFormat("EEE, dd/MM/yyyy", new Locale("pt", "BR"));
        }

        return weekDayDateFormat;
    }

    private static SimpleDateFormat getWeekdayDayMonthFormat() {
        if (weekDayShortFormat == null) {
            weekDayShortFormat = new SimpleDateFormat("EEE, dd/MM", new Locale("pt", "BR"));
        }

        return weekDayShortFormat;
    }

    private static SimpleDateFormat getApiDateFormat() {
        if (apiDateFormat == null) {
            apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("pt", "BR"));
        }

        return apiDateFormat;
    }

    private static SimpleDateFormat getDateTimeFormat() {
        if (dateTimeFormat == null) {
            dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("pt", "BR"));
        }

        return dateTimeFormat;
    }

    private static SimpleDateFormat getDayMonthTimeFormat() {
        if (dayMonthTimeFormat == null) {
            dayMonthTimeFormat = new SimpleDateFormat("dd/MM HH:mm", new Locale("pt", "BR"));
        }

        return dayMonthTimeFormat;
    }

    private static SimpleDateFormat getDashDateFormat() {
        if (dashDateFormat == null) {
            dashDateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("pt", "BR"));
        }

        return dashDateFormat;
    }

    /**
     * Null counts as expired. Otherwise start plus one hour, computed in the device zone, is the
     * deadline, and the result is true only once now is strictly after it: a start at 10:00 is
     * still unexpired at exactly 11:00 and expired a millisecond later.
     */
    public static boolean isExpired(Date startTime) {

        if (startTime == null) {
            return true;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        calendar.add(Calendar.HOUR_OF_DAY, 1);

        Date finishTime = calendar.getTime();
        Date now = now();

        return now.after(finishTime);
    }

}
