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
   * n() is reached only after the delete returns; g() runs on every path, so a failed delete never
   * reaches n().
   */
  @Override
  public Void call() {
    dao.database.d();
    try {
      dao.deletionAdapter.a(followMatch);
      dao.database.n();
      return null;
    } finally {
      dao.database.g();
    }
  }
}
