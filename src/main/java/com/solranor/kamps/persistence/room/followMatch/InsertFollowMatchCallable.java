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
   * n() is reached only after the insert returns; g() runs on every path, including a constraint
   * failure.
   */
  @Override
  public Long call() {
    dao.database.d();
    try {
      long _result = dao.insertionAdapter.b(followMatch);
      dao.database.n();
      return _result;
    } finally {
      dao.database.g();
    }
  }
}
