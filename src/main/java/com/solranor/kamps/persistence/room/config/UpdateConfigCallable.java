package com.solranor.kamps.persistence.room.config;

import java.util.concurrent.Callable;

class UpdateConfigCallable implements Callable<Void> {
  final ConfigDaoImpl dao;

  final ConfigRoom config;

  UpdateConfigCallable(ConfigDaoImpl dao, ConfigRoom config) {
    this.dao = dao;
    this.config = config;
  }

  /**
   * Same shape as the insert: n() only after the update returns, g() always.
   */
  @Override
  public Void call() {
    dao.database.d();
    try {
      dao.updateAdapter.a(config);
      dao.database.n();
      return null;
    } finally {
      dao.database.g();
    }
  }
}
