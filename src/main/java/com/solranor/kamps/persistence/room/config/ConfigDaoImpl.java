/*
 * Reads and writes ConfigRoom rows. getAll runs its query at once on the calling thread. insert
 * and insertAndGetId only wrap callables in Completable or Single, so nothing touches the database
 * until someone subscribes. The converter and both adapters are package-visible fields, and the
 * adapters and callables read them through the dao reference they are given.
 */
package com.solranor.kamps.persistence.room.config;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solranor.kamps.persistence.room.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class ConfigDaoImpl implements ConfigDao {
  final RoomDatabase database;

  /**
   * Shared with both adapters, so dates are written with the same conversion that getAll reads
   * them back with.
   */
  final DateConverter converter = new DateConverter();

  final EntityInsertionAdapter<ConfigRoom> insertionAdapter;

  final EntityDeletionOrUpdateAdapter<ConfigRoom> updateAdapter;

  public ConfigDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ConfigInsertionAdapter(this, database);
    this.updateAdapter = new ConfigUpdateAdapter(this, database);
  }

  @Override
  public List<ConfigRoom> getAll() {
    final String _sql = "SELECT * FROM ConfigRoom";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // getAll is not a reactive call, so it must not run inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfLastNewsShowInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNewsShowInNotification");
      final int _cursorIndexOfShowNewsInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showNewsInNotification");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ConfigRoom> _result = new ArrayList<ConfigRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConfigRoom _item;
        final Date _tmpLastNewsShowInNotification;
        final Long _tmp;
        // A SQL NULL is checked first and passed on as a null Long, because getLong would read it
        // as 0.
        if (_cursor.isNull(_cursorIndexOfLastNewsShowInNotification)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastNewsShowInNotification);
        }
        _tmpLastNewsShowInNotification = converter.fromTimestamp(_tmp);
        final boolean _tmpShowNewsInNotification;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowNewsInNotification);
        // Any non-zero stored value reads as true; the adapters only ever write 1 or 0.
        _tmpShowNewsInNotification = _tmp_1 != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new ConfigRoom(_tmpLastNewsShowInNotification,_tmpShowNewsInNotification,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are both freed on every path, including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Completable insert(ConfigRoom config) {
    // Runs UpdateConfigCallable, so the row is written by updateAdapter's UPDATE matched on id;
    // when no row has that id, nothing changes.
    return Completable.fromCallable(new UpdateConfigCallable(this, config));
  }

  @Override
  public Single<Long> insertAndGetId(ConfigRoom config) {
    return Single.fromCallable(new InsertConfigCallable(this, config));
  }
}
