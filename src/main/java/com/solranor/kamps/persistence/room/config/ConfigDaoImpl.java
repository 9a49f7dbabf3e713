package com.solranor.kamps.persistence.room.config;

import android.database.Cursor;

import androidx.room.t;
import androidx.room.w;

import com.solranor.kamps.persistence.room.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and writes ConfigRoom rows; dates pass through DateConverter in both directions.
 */
public final class ConfigDaoImpl implements ConfigDao {
  final t database;

  final DateConverter converter = new DateConverter();

  final androidx.room.c_2<ConfigRoom> insertionAdapter;

  final androidx.room.b_2<ConfigRoom> updateAdapter;

  public ConfigDaoImpl(t database) {
    this.database = database;
    this.insertionAdapter = new ConfigInsertionAdapter(this, database);
    this.updateAdapter = new ConfigUpdateAdapter(this, database);
  }

  @Override
  public List<ConfigRoom> getAll() {
    final String _sql = "SELECT * FROM ConfigRoom";
    final w _statement = w.a(_sql, 0);
    database.c();
    final Cursor _cursor = androidx.room.c.c_2.a(database, _statement, false);
    try {
      final int _cursorIndexOfLastNewsShowInNotification = androidx.room.c.b_2.a(_cursor, "lastNewsShowInNotification");
      final int _cursorIndexOfShowNewsInNotification = androidx.room.c.b_2.a(_cursor, "showNewsInNotification");
      final int _cursorIndexOfId = androidx.room.c.b_2.a(_cursor, "id");
      final List<ConfigRoom> _result = new ArrayList<ConfigRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConfigRoom _item;
        final Date _tmpLastNewsShowInNotification;
        final Long _tmp;
        // The column is nullable, so a NULL reaches fromTimestamp as null instead of being read as
        // 0.
        if (_cursor.isNull(_cursorIndexOfLastNewsShowInNotification)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastNewsShowInNotification);
        }
        _tmpLastNewsShowInNotification = converter.fromTimestamp(_tmp);
        final boolean _tmpShowNewsInNotification;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowNewsInNotification);
        // Any nonzero value reads as true, matching the 1 or 0 the adapters write.
        _tmpShowNewsInNotification = _tmp_1 != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new ConfigRoom(_tmpLastNewsShowInNotification,_tmpShowNewsInNotification,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.c();
    }
  }

  @Override
  public e.a.b_2 update(ConfigRoom config) {
    return e.a.b_2.a(new UpdateConfigCallable(this, config));
  }

  @Override
  public e.a.n<Long> insertAndGetId(ConfigRoom config) {
    return e.a.n.a(new InsertConfigCallable(this, config));
  }
}
