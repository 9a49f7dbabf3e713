/*
 * Binds a FollowMatchRoom to a DELETE of its row, matched by id, for DeleteFollowMatchCallable.
 */
package com.solranor.kamps.persistence.room.followMatch;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class FollowMatchDeletionAdapter extends EntityDeletionOrUpdateAdapter<FollowMatchRoom> {
  final FollowMatchDaoImpl dao;

  FollowMatchDeletionAdapter(FollowMatchDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `FollowMatchRoom` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FollowMatchRoom value) {
    // Only the id is bound; names and date are ignored, and an id with no row deletes nothing
    // without error.
    stmt.bindLong(1, value.getId());
  }
}
