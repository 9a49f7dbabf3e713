package com.solranor.kamps.persistence.room.followMatch;

import androidx.room.t;

class FollowMatchDeletionAdapter extends androidx.room.b_2<FollowMatchRoom> {
  final FollowMatchDaoImpl dao;

  FollowMatchDeletionAdapter(FollowMatchDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // Matches on id alone; other fields are ignored, and an id with no row deletes nothing.
    return "DELETE FROM `FollowMatchRoom` WHERE `id` = ?";
  }

  @Override
  public void a(b.s.a.f_2 stmt, FollowMatchRoom value) {
    stmt.a(1, value.getId());
  }
}
