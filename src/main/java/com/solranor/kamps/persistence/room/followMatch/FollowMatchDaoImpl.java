package com.solranor.kamps.persistence.room.followMatch;

import androidx.room.t;
import androidx.room.w;
import androidx.room.y;

import com.solranor.kamps.persistence.room.DateConverter;

import java.util.Date;
import java.util.List;

public final class FollowMatchDaoImpl implements FollowMatchDao {
  final t database;

  final DateConverter converter = new DateConverter();

  final androidx.room.c_2<FollowMatchRoom> insertionAdapter;

  final androidx.room.b_2<FollowMatchRoom> deletionAdapter;

  public FollowMatchDaoImpl(t database) {
    this.database = database;
    this.insertionAdapter = new FollowMatchInsertionAdapter(this, database);
    this.deletionAdapter = new FollowMatchDeletionAdapter(this, database);
  }

  /**
   * The statement has no arguments; its release is left to the callable.
   */
  @Override
  public e.a.n<List<FollowMatchRoom>> getAll() {
    final String _sql = "SELECT * FROM FollowMatchRoom";
    final w _statement = w.a(_sql, 0);
    return y.a(new FollowMatchListCallable(this, _statement));
  }

  @Override
  public e.a.b_2 delete(FollowMatchRoom followMatch) {
    return e.a.b_2.a(new DeleteFollowMatchCallable(this, followMatch));
  }

  @Override
  public e.a.n<Long> insertAndGetId(FollowMatchRoom followMatch) {
    return e.a.n.a(new InsertFollowMatchCallable(this, followMatch));
  }

  @Override
  public e.a.f_2<FollowMatchRoom> getByTeamsAndDate(String homeTeamName,
      String awayTeamName, Date date) {
    // Arguments bind by position 1 to 3 in the order written. SQL = never matches NULL, so a null
    // argument finds no row.
    final String _sql = "SELECT * FROM FollowMatchRoom WHERE homeTeamName = :homeTeamName AND awayTeamName = :awayTeamName AND date = :date";
    final w _statement = w.a(_sql, 3);
    if (homeTeamName == null) {
      _statement.a(1);
    } else {
      _statement.a(1, homeTeamName);
    }
    if (awayTeamName == null) {
      _statement.a(2);
    } else {
      _statement.a(2, awayTeamName);
    }
    final Long _tmp;
    // The converted date must equal the stored value exactly to match.
    _tmp = converter.toTimestamp(date);
    if (_tmp == null) {
      _statement.a(3);
    } else {
      _statement.a(3, _tmp);
    }
    return e.a.f_2.a(new FollowMatchCallable(this, _statement));
  }
}
