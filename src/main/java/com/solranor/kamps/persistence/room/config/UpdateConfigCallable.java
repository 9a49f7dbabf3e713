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
   * Same shape as the insert: setTransactionSuccessful() only after the update returns,
   * endTransaction() always.
   */
  @Override
  public Void call() {
    dao.database.beginTransaction();
    try {
      dao.updateAdapter.handle(config);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
