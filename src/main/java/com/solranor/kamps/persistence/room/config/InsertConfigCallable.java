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
   * setTransactionSuccessful() is reached only after the insert returns; endTransaction() runs on
   * every path. Returns the adapter's result.
   */
  @Override
  public Long call() {
    dao.database.beginTransaction();
    try {
      long _result = dao.insertionAdapter.insertAndReturnId(config);
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
