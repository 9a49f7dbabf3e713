/*
 * Runs a bound FollowMatchRoom query and maps every row to a FollowMatchRoom for the Single from
 * getAll. Columns are looked up by name once, before the row loop. Dates are rebuilt through the
 * DAO's shared converter. The statement outlives each call and is released only in finalize, so a
 * second subscription runs the same query again.
 */
package com.solranor.kamps.persistence.room.followMatch;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

class FollowMatchListCallable implements Callable<List<FollowMatchRoom>> {
  /**
   * Holds the DAO; its database and converter fields are what call() uses.
   */
  final FollowMatchDaoImpl database;

  final RoomSQLiteQuery statement;

  FollowMatchListCallable(FollowMatchDaoImpl dao, RoomSQLiteQuery statement) {
    this.database = dao;
    this.statement = statement;
  }

  @Override
  protected void finalize() {
    // Because call() leaves the statement open for reuse, freeing it is left to this finalizer.
    statement.release();
  }

  @Override
  public List<FollowMatchRoom> call() {
    final Cursor _cursor = DBUtil.query(database.database, statement, false);
    try {
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamName");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The cursor's row count is used as the initial capacity, so the list needs no resizing
      // while rows are added.
      final List<FollowMatchRoom> _result = new ArrayList<FollowMatchRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FollowMatchRoom _item;
        final String _tmpHomeTeamName;
        _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
        final String _tmpAwayTeamName;
        _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
        final Date _tmpDate;
        final Long _tmp;
        // NULL is checked before getLong, which would otherwise return 0 for it.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = database.converter.fromTimestamp(_tmp);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new FollowMatchRoom(_tmpHomeTeamName,_tmpAwayTeamName,_tmpDate,_tmpId);
        _result.add(_item);
      }
      // With no rows the result is an empty list, never null, so the Single always emits a value.
      return _result;
    } finally {
      // The cursor is closed on every path; the statement is not, so the query can run again.
      _cursor.close();
    }
  }
}
