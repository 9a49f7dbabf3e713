/*
 * Converts between stored column values and model types: a Date to epoch milliseconds and back,
 * and a header list to one delimited string and back. Null and empty inputs are mapped so that
 * whatever formatHeaders writes, parseHeaders reads back as the same headers.
 */
package com.ashokvarma.gander.persistence;

import com.ashokvarma.gander.internal.support.TextUtil;

import core.net.http.model.header.HttpHeader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class Converters {

    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    // Headers are joined by "__,_,__"; name and value within a header by "__:_:__"
    public static List<HttpHeader> parseHeaders(String value) {
        // Null input, or input that TextUtil.isBlank accepts, gives a new empty list, never null.
        if (value == null || TextUtil.isBlank(value)) return new ArrayList<>();

        String[] headers = value.split("__,_,__");
        List<HttpHeader> headersList = new ArrayList<>(headers.length);
        for (String header : headers) {
            // split drops trailing empty strings, so "X__:_:__" gives one part and becomes name X
            // with value "". More than two parts, as when a value holds the separator, drops the
            // header.
            String[] components = header.split("__:_:__");
            if (components.length == 2) {
                headersList.add(new HttpHeader(components[0], components[1]));
            } else if (components.length == 1) {
                headersList.add(new HttpHeader(components[0], ""));
            }
        }
        return headersList;
    }

    public static String formatHeaders(List<HttpHeader> headers) {
        // A null or empty list gives null rather than "", which parseHeaders turns back into an
        // empty list.
        if (headers == null || headers.size() == 0) return null;

        StringBuilder sb = new StringBuilder();
        boolean firstRun = true;
        for (HttpHeader header : headers) {
            // The separator goes before every header but the first: [(A,1),(B,2)] becomes
            // A__:_:__1__,_,__B__:_:__2.
            if (!firstRun) sb.append("__,_,__");
            sb.append(header.getName()).append("__:_:__").append(header.getValue());
            firstRun = false;
        }
        return sb.toString();
    }
}
