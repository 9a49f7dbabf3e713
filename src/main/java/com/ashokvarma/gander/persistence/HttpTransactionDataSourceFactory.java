/*
 * Holds one prepared query and its dao. Each a() call builds a new HttpTransactionDataSource on
 * that same query, using the dao's database and watching the HttpTransaction table.
 */
package com.ashokvarma.gander.persistence;

import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

class HttpTransactionDataSourceFactory extends b.p.l.a_2<Integer, HttpTransaction> {

    final RoomSQLiteQuery query;
    final HttpTransactionDaoImpl dao;

    HttpTransactionDataSourceFactory(HttpTransactionDaoImpl httpTransactionDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        super();
        this.dao = httpTransactionDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public LimitOffsetDataSource<HttpTransaction> a() {
        return new HttpTransactionDataSource(this, dao.database, query, false, "HttpTransaction");
    }
}
