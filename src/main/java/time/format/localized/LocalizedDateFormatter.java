package time.format.localized;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a date and time in the short style of the given locale, e.g. for the lance list's
 * "updated at" header.
 */
public class LocalizedDateFormatter {

    private final DateFormat format;

    public LocalizedDateFormatter(Locale locale) {
        format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
    }

    public String format(Date date) {
        return format.format(date);
    }
}
