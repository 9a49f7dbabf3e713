package com.solranor.kamps.persistence.room.followMatch;

import java.util.concurrent.Callable;

class InsertFollowMatchCallable implements Callable<Long> {
  final FollowMatchDaoImpl dao;

  final FollowMatchRoom followMatch;

  InsertFollowMatchCallable(FollowMatchDaoImpl dao, FollowMatchRoom followMatch) {
    this.dao = dao;
    this.followMatch = followMatch;
  }

  /**
   * setTransactionSuccessful() is reached only after the insert returns; endTransaction() runs on
   * every path, including a constraint failure.
   */
  @Override
  public Long call() {
    dao.database.beginTransaction();
    try {
      long _result = dao.insertionAdapter.insertAndReturnId(followMatch);
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
