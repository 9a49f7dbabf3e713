package com.solranor.kamps.persistence.room.followMatch;

import java.util.concurrent.Callable;

class DeleteFollowMatchCallable implements Callable<Void> {
  final FollowMatchDaoImpl dao;

  final FollowMatchRoom followMatch;

  DeleteFollowMatchCallable(FollowMatchDaoImpl dao, FollowMatchRoom followMatch) {
    this.dao = dao;
    this.followMatch = followMatch;
  }

  /**
   * setTransactionSuccessful() is reached only after the delete returns; endTransaction() runs on
   * every path, so a failed delete never reaches setTransactionSuccessful().
   */
  @Override
  public Void call() {
    dao.database.beginTransaction();
    try {
      dao.deletionAdapter.handle(followMatch);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
