/*
 * Binds a ConfigRoom to an UPDATE of its row, matched by id, for use by UpdateConfigCallable.
 */
package com.solranor.kamps.persistence.room.config;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ConfigUpdateAdapter extends EntityDeletionOrUpdateAdapter<ConfigRoom> {
  final ConfigDaoImpl dao;

  ConfigUpdateAdapter(ConfigDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // id appears twice because it is both set and matched.
    return "UPDATE OR ABORT `ConfigRoom` SET `lastNewsShowInNotification` = ?,`showNewsInNotification` = ?,`id` = ? WHERE `id` = ?";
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
    stmt.bindLong(3, value.getId());
    // Parameters 3 and 4 both receive getId(), so the row found by its id keeps that same id; for
    // example, a config with id 7 updates the row where id = 7 and writes 7 back.
    stmt.bindLong(4, value.getId());
  }
}
