/*
 * Builds the SQL for the HttpTransaction table, binds caller values to its placeholders and hands
 * each prepared query to a factory object, which the paged methods return. The id lookup wraps its
 * query in TransactionByIdLiveData, and the delete runs a shared prepared statement. Every list
 * query orders by id descending, so rows with higher ids come first. The search queries select
 * only the fourteen summary columns that HttpTransactionDataSource.convertRows reads by name,
 * leaving body and header columns out.
 */
package com.ashokvarma.gander.persistence;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class HttpTransactionDaoImpl extends HttpTransactionDao {

    /**
     * Package-visible so the factories built here can reach it through their dao reference, as in
     * dao.database.
     */
    final RoomDatabase database;

    private final androidx.room.c_2 insertAdapter;

    private final androidx.room.b_2 deleteAdapter;

    private final androidx.room.b_2 updateAdapter;
    private final SharedSQLiteStatement clearStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Each helper is built once and receives this dao and the same database.
     */
    public HttpTransactionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new HttpTransactionInsertAdapter(this, database);
        this.deleteAdapter = new HttpTransactionDeleteAdapter(this, database);
        this.updateAdapter = new HttpTransactionUpdateAdapter(this, database);
        this.clearStatement = new ClearTransactionsStatement(this, database);
        this.deleteAllStatement = new DeleteAllTransactionsStatement(this, database);
    }

    @Override
    b.p.l.a_2<Integer, HttpTransaction> getAllTransactions() {
        final String _sql = "SELECT * FROM HttpTransaction ORDER BY id DESC";
        // The second argument to acquire is the placeholder count and must match the number of ?
        // marks: 0 here, and 7, 5, 6 and 4 in the searches below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new AllTransactionsDataSourceFactory(this, _statement);
    }

    @Override
    b.p.l.a_2<Integer, HttpTransaction> searchTransactionsAll(String search,
            String pattern) {
        // Placeholders 1, 2 and 7 (protocol, method, response_code) take search, and 3 to 6 (url,
        // request_body, response_body, response_message) take pattern. A null argument binds SQL
        // NULL, and LIKE NULL is never true, so that column then matches no row.
        final String _sql = "SELECT id, method, url, path, host, scheme, request_date, error, response_code, took_ms, request_content_length, response_content_length, request_body_is_plain_text, response_body_is_plain_text FROM HttpTransaction WHERE protocol LIKE ? OR method LIKE ? OR url LIKE ? OR request_body LIKE ? OR response_body LIKE ? OR response_message LIKE ? OR response_code LIKE ? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        if (search == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, search);
        }
        if (search == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, search);
        }
        if (pattern == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, pattern);
        }
        if (pattern == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, pattern);
        }
        if (pattern == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, pattern);
        }
        if (pattern == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindString(6, pattern);
        }
        if (search == null) {
            _statement.bindNull(7);
        } else {
            _statement.bindString(7, search);
        }
        return new SearchAllDataSourceFactory(this, _statement);
    }

    @Override
    int deleteAllTransactions() {
        // The statement comes from deleteAllStatement and is handed back through
        // deleteAllStatement.a in the finally block on every path.
        final b.s.a.f_2 _stmt = deleteAllStatement.a();
        // database.d() runs before the statement, database.n() is reached only if the statement's
        // n() returns without throwing, and database.g() runs in finally either way; the int from
        // the statement's n() is what this method returns.
        database.d();
        try {
            final int _result = _stmt.n();
            database.n();
            return _result;
        } finally {
            database.g();
            deleteAllStatement.a(_stmt);
        }
    }

    @Override
    LiveData<HttpTransaction> getTransactionById(long id) {
        final String _sql = "SELECT * FROM HttpTransaction WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The bound statement and the value of database.k() go to TransactionByIdLiveData, and the
        // result of its b() is what callers receive.
        return new TransactionByIdLiveData(this, database.k(),_statement).b();
    }

    @Override
    b.p.l.a_2<Integer, HttpTransaction> searchTransactionsNoResponseBody(String search,
            String pattern) {
        // Placeholders 1, 2 and 5 (protocol, method, response_code) take search, and 3 and 4 (url,
        // request_body) take pattern. response_body and response_message are not searched here.
        final String _sql = "SELECT id, method, url, path, host, scheme, request_date, error, response_code, took_ms, request_content_length, response_content_length, request_body_is_plain_text, response_body_is_plain_text FROM HttpTransaction WHERE protocol LIKE ? OR method LIKE ? OR url LIKE ? OR request_body LIKE ? OR response_code LIKE ? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        if (search == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, search);
        }
        if (search == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, search);
        }
        if (pattern == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, pattern);
        }
        if (pattern == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, pattern);
        }
        if (search == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, search);
        }
        return new NoResponseBodyDataSourceFactory(this, _statement);
    }

    @Override
    b.p.l.a_2<Integer, HttpTransaction> searchTransactionsNoRequestBody(String search,
            String pattern) {
        // Placeholders 1, 2 and 6 take search, and 3 to 5 (url, response_body, response_message)
        // take pattern; request_body is not searched. This search returns
        // HttpTransactionDataSourceFactory, whose sources decode rows with
        // HttpTransactionDataSource.
        final String _sql = "SELECT id, method, url, path, host, scheme, request_date, error, response_code, took_ms, request_content_length, response_content_length, request_body_is_plain_text, response_body_is_plain_text FROM HttpTransaction WHERE protocol LIKE ? OR method LIKE ? OR url LIKE ? OR response_body LIKE ? OR response_message LIKE ? OR response_code LIKE ? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        if (search == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, search);
        }
        if (search == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, search);
        }
        if (pattern == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, pattern);
        }
        if (pattern == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, pattern);
        }
        if (pattern == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, pattern);
        }
        if (search == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindString(6, search);
        }
        return new HttpTransactionDataSourceFactory(this, _statement);
    }

    @Override
    b.p.l.a_2<Integer, HttpTransaction> searchTransactionsNoBodies(String search, String pattern) {
        // Only placeholder 3 (url) takes pattern, so no body or message column is searched. For
        // example, search "GET" with pattern "%api%" matches a row whose method is GET or whose
        // url contains api.
        final String _sql = "SELECT id, method, url, path, host, scheme, request_date, error, response_code, took_ms, request_content_length, response_content_length, request_body_is_plain_text, response_body_is_plain_text FROM HttpTransaction WHERE protocol LIKE ? OR method LIKE ? OR url LIKE ? OR response_code LIKE ? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        if (search == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, search);
        }
        if (search == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, search);
        }
        if (pattern == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, pattern);
        }
        if (search == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, search);
        }
        return new NoBodiesDataSourceFactory(this, _statement);
    }
}
