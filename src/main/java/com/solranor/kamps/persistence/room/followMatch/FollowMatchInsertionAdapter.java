/*
 * Binds a FollowMatchRoom to an INSERT into FollowMatchRoom for InsertFollowMatchCallable. Dates
 * are turned into Longs through the DAO's shared converter.
 */
package com.solranor.kamps.persistence.room.followMatch;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class FollowMatchInsertionAdapter extends EntityInsertionAdapter<FollowMatchRoom> {
  final FollowMatchDaoImpl dao;

  FollowMatchInsertionAdapter(FollowMatchDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif turns an id of 0 into NULL so SQLite assigns a new id; a non-zero id is kept, and
    // ABORT fails the insert if that id already exists.
    return "INSERT OR ABORT INTO `FollowMatchRoom` (`homeTeamName`,`awayTeamName`,`date`,`id`) VALUES (?,?,?,nullif(?, 0))";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FollowMatchRoom value) {
    // The columns are NOT NULL, so a null name bound here makes the insert abort with a constraint
    // error instead of storing an empty value.
    if (value.getHomeTeamName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getHomeTeamName());
    }
    if (value.getAwayTeamName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getAwayTeamName());
    }
    final Long _tmp;
    // A null date is bound as NULL and likewise fails the date column's NOT NULL constraint.
    _tmp = dao.converter.toTimestamp(value.getDate());
    if (_tmp == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, _tmp);
    }
    stmt.bindLong(4, value.getId());
  }
}
