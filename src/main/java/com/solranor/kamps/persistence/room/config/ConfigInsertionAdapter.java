/*
 * Binds a ConfigRoom to an INSERT into ConfigRoom for use by InsertConfigCallable.
 */
package com.solranor.kamps.persistence.room.config;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ConfigInsertionAdapter extends EntityInsertionAdapter<ConfigRoom> {
  final ConfigDaoImpl dao;

  ConfigInsertionAdapter(ConfigDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif turns a bound id of 0 into NULL, so SQLite assigns the next id; an id of 5 is
    // inserted as 5, and ABORT fails the statement if 5 already exists.
    return "INSERT OR ABORT INTO `ConfigRoom` (`lastNewsShowInNotification`,`showNewsInNotification`,`id`) VALUES (?,?,nullif(?, 0))";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ConfigRoom value) {
    final Long _tmp;
    _tmp = dao.converter.toTimestamp(value.getLastNewsShowInNotification());
    if (_tmp == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, _tmp);
    }
    stmt.bindLong(2, value.getShowNewsInNotification() ? 1 : 0);
    // Parameter 3 receives the raw id, and the query's nullif decides whether it is kept.
    stmt.bindLong(3, value.getId());
  }
}
