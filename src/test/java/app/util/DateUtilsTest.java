/*
 * Checks the two parsing paths of DateUtils: absolute match dates with an optional time, and
 * relative news phrases in Portuguese. Absolute results are compared with calendars built in the
 * device zone or in America/Sao_Paulo, and relative ones against clock readings taken just before
 * and after the parse. Input outside the accepted shapes is expected to yield null rather than
 * throw.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The date rules that the match and news parsers rest on. */
@RunWith(AndroidJUnit4.class)
public class DateUtilsTest {

    private static final TimeZone SAO_PAULO = TimeZone.getTimeZone("America/Sao_Paulo");

    @Test
    public void parsesMatchDatesWithAndWithoutTime() {
        // Calendar months are zero-based, hence the DECEMBER constant; this calendar uses the
        // device's default zone, matching how a date with a time is read.
        GregorianCalendar local = new GregorianCalendar(2026, Calendar.DECEMBER, 16, 16, 0, 0);
        // "HH:mm" is padded with seconds and read in the device zone
        assertEquals(local.getTime(), DateUtils.parseDateAndTime("2026-12-16", "16:00"));
        // A combined date and time joined by 'T', with no separate time, must give the same
        // instant as the split form.
        assertEquals(local.getTime(), DateUtils.parseDateAndTime("2026-12-16T16:00", null));
        local.set(Calendar.SECOND, 30);
        assertEquals(local.getTime(), DateUtils.parseDateAndTime("2026-12-16", "16:00:30"));
        // a date alone is Sao Paulo's midnight
        GregorianCalendar midnight = new GregorianCalendar(SAO_PAULO);
        // clear() wipes the time fields taken from the current moment, so after set() the calendar
        // sits at midnight of that day in Sao Paulo.
        midnight.clear();
        midnight.set(2026, Calendar.DECEMBER, 16);
        assertEquals(midnight.getTime(), DateUtils.parseDateAndTime("2026-12-16", ""));
        // A null date, or a day-first date with slashes, is not accepted and gives null even when
        // a time is present.
        assertNull(DateUtils.parseDateAndTime(null, "16:00"));
        assertNull(DateUtils.parseDateAndTime("16/12/2026", null));
    }

    @Test
    public void parsesRelativeNewsDates() {
        // The parse is bracketed by two clock readings, so the result must lie between before
        // minus two hours and after minus two hours, 7,200,000 ms.
        long before = System.currentTimeMillis();
        Date twoHoursAgo = DateUtils.parseRelativeTime("há 2 horas");
        long after = System.currentTimeMillis();
        long twoHours = 2 * 3600_000L;
        assertTrue(twoHoursAgo.getTime() >= before - twoHours && twoHoursAgo.getTime() <= after - twoHours);

        assertEquals(DateUtils.startOfToday(), DateUtils.parseRelativeTime("Hoje"));
        Calendar yesterday = Calendar.getInstance(SAO_PAULO);
        yesterday.setTime(DateUtils.startOfToday());
        yesterday.add(Calendar.DATE, -1);
        assertEquals(yesterday.getTime(), DateUtils.parseRelativeTime("ontem"));

        Calendar threeMonths = Calendar.getInstance(SAO_PAULO);
        threeMonths.add(Calendar.MONTH, -3);
        // Both sides read the clock at slightly different moments, so month arithmetic is compared
        // with a tolerance of 5000 ms instead of exact equality.
        assertTrue(Math.abs(threeMonths.getTimeInMillis() - DateUtils.parseRelativeTime("há 3 meses").getTime()) < 5000);

        // what the parser does not recognise gives no date
        assertNull(DateUtils.parseRelativeTime("há 3 mes"));
        // Expected null for a doubled space, a spelled-out number, a truncated unit and a
        // future-day word: the parser only accepts the exact shapes tested above.
        assertNull(DateUtils.parseRelativeTime("há  2 horas"));
        assertNull(DateUtils.parseRelativeTime("há duas horas"));
        assertNull(DateUtils.parseRelativeTime("amanhã"));
    }
}
