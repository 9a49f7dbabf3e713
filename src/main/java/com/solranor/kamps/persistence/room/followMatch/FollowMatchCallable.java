/*
 * Runs a bound FollowMatchRoom query and turns at most one result row into a FollowMatchRoom for a
 * Maybe. It reads through the DAO it is given, using that DAO's database and converter. The
 * statement stays bound across calls and is released only when the callable is finalized, so every
 * subscription reruns the same query.
 */
package com.solranor.kamps.persistence.room.followMatch;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Date;
import java.util.concurrent.Callable;

class FollowMatchCallable implements Callable<FollowMatchRoom> {
  /**
   * Holds the DAO, not the database; the RoomDatabase is reached as database.database.
   */
  final FollowMatchDaoImpl database;

  final RoomSQLiteQuery statement;

  FollowMatchCallable(FollowMatchDaoImpl dao, RoomSQLiteQuery statement) {
    this.database = dao;
    this.statement = statement;
  }

  @Override
  protected void finalize() {
    // call() never releases the statement, which lets repeated subscriptions reuse it; releasing
    // is left to this finalizer.
    statement.release();
  }

  @Override
  public FollowMatchRoom call() {
    final Cursor _cursor = DBUtil.query(database.database, statement, false);
    try {
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamName");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final FollowMatchRoom _result;
      // Only the first row is read; if several rows share the same teams and date, the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpHomeTeamName;
        _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
        final String _tmpAwayTeamName;
        _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
        final Date _tmpDate;
        final Long _tmp;
        // A NULL date is handed to the converter as a null Long, because getLong would read it as
        // 0.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = database.converter.fromTimestamp(_tmp);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new FollowMatchRoom(_tmpHomeTeamName,_tmpAwayTeamName,_tmpDate,_tmpId);
      } else {
        // A null result makes Maybe.fromCallable complete empty instead of emitting.
        _result = null;
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the statement stays alive for the next call.
      _cursor.close();
    }
  }
}
