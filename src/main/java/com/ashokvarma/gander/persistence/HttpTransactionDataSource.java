/*
 * Turns each cursor row into an HttpTransaction for Room's LimitOffsetDataSource paging, which
 * runs the query a page at a time and passes each page's cursor to convertRows. Only the fourteen
 * summary columns are read, so the query behind it must select at least those names; body and
 * header fields are not set on the objects built here. Nullable numeric and date columns are
 * checked for SQL NULL so that they map to Java null.
 */
package com.ashokvarma.gander.persistence;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;
import java.util.List;

class HttpTransactionDataSource extends LimitOffsetDataSource<HttpTransaction> {

    final HttpTransactionDataSourceFactory factory;

    HttpTransactionDataSource(HttpTransactionDataSourceFactory httpTransactionDataSourceFactory,
                              RoomDatabase __db, RoomSQLiteQuery __statement, boolean __assumeResultCount,
                              String... tableNames) {
        // tableNames go to the superclass, which invalidates this source when one of those tables
        // changes; the factory passes "HttpTransaction".
        super(__db, __statement, __assumeResultCount, tableNames);
        this.factory = httpTransactionDataSourceFactory;
    }

    @Override
    protected List<HttpTransaction> convertRows(Cursor cursor) {
        // Indices are looked up once per page, not once per row. getColumnIndexOrThrow throws
        // IllegalArgumentException if the query leaves out any of these columns, for example a
        // SELECT list without took_ms.
        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfMethod = cursor.getColumnIndexOrThrow("method");
        final int _cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
        final int _cursorIndexOfPath = cursor.getColumnIndexOrThrow("path");
        final int _cursorIndexOfHost = cursor.getColumnIndexOrThrow("host");
        final int _cursorIndexOfScheme = cursor.getColumnIndexOrThrow("scheme");
        final int _cursorIndexOfRequestDate = cursor.getColumnIndexOrThrow("request_date");
        final int _cursorIndexOfError = cursor.getColumnIndexOrThrow("error");
        final int _cursorIndexOfResponseCode = cursor.getColumnIndexOrThrow("response_code");
        final int _cursorIndexOfTookMs = cursor.getColumnIndexOrThrow("took_ms");
        final int _cursorIndexOfRequestContentLength = cursor.getColumnIndexOrThrow("request_content_length");
        final int _cursorIndexOfResponseContentLength = cursor.getColumnIndexOrThrow("response_content_length");
        final int _cursorIndexOfRequestBodyIsPlainText = cursor.getColumnIndexOrThrow("request_body_is_plain_text");
        final int _cursorIndexOfResponseBodyIsPlainText = cursor.getColumnIndexOrThrow("response_body_is_plain_text");
        // The list is presized to the cursor's row count, and rows are added in cursor order,
        // which the queries set to id descending.
        final List<HttpTransaction> _result = new ArrayList<HttpTransaction>(cursor.getCount());
        while (cursor.moveToNext()) {
            final HttpTransaction _item;
            _item = new HttpTransaction();
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMethod;
            _tmpMethod = cursor.getString(_cursorIndexOfMethod);
            _item.setMethod(_tmpMethod);
            final String _tmpUrl;
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpPath;
            _tmpPath = cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final String _tmpHost;
            _tmpHost = cursor.getString(_cursorIndexOfHost);
            _item.setHost(_tmpHost);
            final String _tmpScheme;
            _tmpScheme = cursor.getString(_cursorIndexOfScheme);
            _item.setScheme(_tmpScheme);
            final java.util.Date _tmpRequestDate;
            final Long _tmp;
            // request_date holds epoch milliseconds. A NULL column stays null through
            // Converters.toDate; otherwise, for example, 1000 becomes the Date one second after
            // the epoch.
            if (cursor.isNull(_cursorIndexOfRequestDate)) {
                _tmp = null;
            } else {
                _tmp = cursor.getLong(_cursorIndexOfRequestDate);
            }
            _tmpRequestDate = Converters.toDate(_tmp);
            _item.setRequestDate(_tmpRequestDate);
            final String _tmpError;
            _tmpError = cursor.getString(_cursorIndexOfError);
            _item.setError(_tmpError);
            final Integer _tmpResponseCode;
            // isNull is checked first so that a NULL response_code reaches setResponseCode as null
            // rather than as a number; took_ms and both content lengths follow the same pattern.
            if (cursor.isNull(_cursorIndexOfResponseCode)) {
                _tmpResponseCode = null;
            } else {
                _tmpResponseCode = cursor.getInt(_cursorIndexOfResponseCode);
            }
            _item.setResponseCode(_tmpResponseCode);
            final Long _tmpTookMs;
            if (cursor.isNull(_cursorIndexOfTookMs)) {
                _tmpTookMs = null;
            } else {
                _tmpTookMs = cursor.getLong(_cursorIndexOfTookMs);
            }
            _item.setTookMs(_tmpTookMs);
            final Long _tmpRequestContentLength;
            if (cursor.isNull(_cursorIndexOfRequestContentLength)) {
                _tmpRequestContentLength = null;
            } else {
                _tmpRequestContentLength = cursor.getLong(_cursorIndexOfRequestContentLength);
            }
            _item.setRequestContentLength(_tmpRequestContentLength);
            final Long _tmpResponseContentLength;
            if (cursor.isNull(_cursorIndexOfResponseContentLength)) {
                _tmpResponseContentLength = null;
            } else {
                _tmpResponseContentLength = cursor.getLong(_cursorIndexOfResponseContentLength);
            }
            _item.setResponseContentLength(_tmpResponseContentLength);
            final boolean _tmpRequestBodyIsPlainText;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfRequestBodyIsPlainText);
            // Plain-text flags are stored as integers: any nonzero value such as 1 gives true, and
            // 0 gives false.
            _tmpRequestBodyIsPlainText = _tmp_1 != 0;
            _item.setRequestBodyIsPlainText(_tmpRequestBodyIsPlainText);
            final boolean _tmpResponseBodyIsPlainText;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfResponseBodyIsPlainText);
            _tmpResponseBodyIsPlainText = _tmp_2 != 0;
            _item.setResponseBodyIsPlainText(_tmpResponseBodyIsPlainText);
            _result.add(_item);
        }
        return _result;
    }
}
