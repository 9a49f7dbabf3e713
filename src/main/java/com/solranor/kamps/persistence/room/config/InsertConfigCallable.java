package com.solranor.kamps.persistence.room.config;

import java.util.concurrent.Callable;

class InsertConfigCallable implements Callable<Long> {
  final ConfigDaoImpl dao;

  final ConfigRoom config;

  InsertConfigCallable(ConfigDaoImpl dao, ConfigRoom config) {
    this.dao = dao;
    this.config = config;
  }

  /**
   * n() is reached only after the insert returns; g() runs on every path. Returns the adapter's
   * result.
   */
  @Override
  public Long call() {
    dao.database.d();
    try {
      long _result = dao.insertionAdapter.b(config);
      dao.database.n();
      return _result;
    } finally {
      dao.database.g();
    }
  }
}
