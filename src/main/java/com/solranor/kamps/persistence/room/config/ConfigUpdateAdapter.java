package com.solranor.kamps.persistence.room.config;

import androidx.room.t;

class ConfigUpdateAdapter extends androidx.room.b_2<ConfigRoom> {
  final ConfigDaoImpl dao;

  ConfigUpdateAdapter(ConfigDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // id is bound twice, as new value and as key, so the row keeps its id; an id with no row
    // updates nothing.
    return "UPDATE OR ABORT `ConfigRoom` SET `lastNewsShowInNotification` = ?,`showNewsInNotification` = ?,`id` = ? WHERE `id` = ?";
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
    stmt.a(4, value.getId());
  }
}
