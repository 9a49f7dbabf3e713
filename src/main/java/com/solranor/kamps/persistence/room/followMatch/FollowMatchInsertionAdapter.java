package com.solranor.kamps.persistence.room.followMatch;

import androidx.room.t;

class FollowMatchInsertionAdapter extends androidx.room.c_2<FollowMatchRoom> {
  final FollowMatchDaoImpl dao;

  FollowMatchInsertionAdapter(FollowMatchDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // As with ConfigRoom, id 0 becomes NULL so SQLite assigns a new id; a nonzero id is kept as
    // given.
    return "INSERT OR ABORT INTO `FollowMatchRoom` (`homeTeamName`,`awayTeamName`,`date`,`id`) VALUES (?,?,?,nullif(?, 0))";
  }

  @Override
  public void a(b.s.a.f_2 stmt, FollowMatchRoom value) {
    // All three value columns are NOT NULL, so a null team name or date cannot become a row.
    if (value.getHomeTeamName() == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.getHomeTeamName());
    }
    if (value.getAwayTeamName() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getAwayTeamName());
    }
    final Long _tmp;
    _tmp = dao.converter.toTimestamp(value.getDate());
    if (_tmp == null) {
      stmt.a(3);
    } else {
      stmt.a(3, _tmp);
    }
    stmt.a(4, value.getId());
  }
}
