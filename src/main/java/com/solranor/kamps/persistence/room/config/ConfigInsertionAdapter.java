package com.solranor.kamps.persistence.room.config;

import androidx.room.t;

class ConfigInsertionAdapter extends androidx.room.c_2<ConfigRoom> {
  final ConfigDaoImpl dao;

  ConfigInsertionAdapter(ConfigDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // nullif maps id 0 to NULL so SQLite assigns a fresh id; a nonzero id such as 5 is kept, and
    // ABORT fails if it exists.
    return "INSERT OR ABORT INTO `ConfigRoom` (`lastNewsShowInNotification`,`showNewsInNotification`,`id`) VALUES (?,?,nullif(?, 0))";
  }

  @Override
  public void a(b.s.a.f_2 stmt, ConfigRoom value) {
    final Long _tmp;
    _tmp = dao.converter.toTimestamp(value.getLastNewsShowInNotification());
    if (_tmp == null) {
      stmt.a(1);
    } else {
      stmt.a(1, _tmp);
    }
    stmt.a(2, value.getShowNewsInNotification() ? 1 : 0);
    stmt.a(3, value.getId());
  }
}
