/*
 * Gives access to FollowMatchRoom rows through RxJava types. Every method builds a callable and
 * wraps it; the work runs when the returned Single, Completable or Maybe is subscribed. Read
 * queries get their RoomSQLiteQuery here and hand it to a callable that keeps it. Inserts and
 * deletes go through the two adapters inside a transaction. converter is shared with the adapters
 * and callables, so dates are written and matched in the same form.
 */
package com.solranor.kamps.persistence.room.followMatch;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solranor.kamps.persistence.room.DateConverter;

import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public final class FollowMatchDaoImpl implements FollowMatchDao {
  final RoomDatabase database;

  final DateConverter converter = new DateConverter();

  final EntityInsertionAdapter<FollowMatchRoom> insertionAdapter;

  /**
   * Only deletion is supported; there is no update adapter for this table.
   */
  final EntityDeletionOrUpdateAdapter<FollowMatchRoom> deletionAdapter;

  public FollowMatchDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new FollowMatchInsertionAdapter(this, database);
    this.deletionAdapter = new FollowMatchDeletionAdapter(this, database);
  }

  @Override
  public Single<List<FollowMatchRoom>> getAll() {
    final String _sql = "SELECT * FROM FollowMatchRoom";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's RxRoom.createSingle (room-rxjava2, not served here) differs from fromCallable only on
    // a null result, which this list query never gives.
    return Single.fromCallable(new FollowMatchListCallable(this, _statement));
  }

  @Override
  public Completable delete(FollowMatchRoom followMatch) {
    return Completable.fromCallable(new DeleteFollowMatchCallable(this, followMatch));
  }

  @Override
  public Single<Long> insertAndGetId(FollowMatchRoom followMatch) {
    return Single.fromCallable(new InsertFollowMatchCallable(this, followMatch));
  }

  @Override
  public Maybe<FollowMatchRoom> getByTeamsAndDate(String homeTeamName,
      String awayTeamName, Date date) {
    final String _sql = "SELECT * FROM FollowMatchRoom WHERE homeTeamName = :homeTeamName AND awayTeamName = :awayTeamName AND date = :date";
    // Three bind slots match the three named parameters, which are bound by position in the order
    // they appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // A null binds SQL NULL, and "= NULL" is never true, so a null name or date matches no row and
    // the Maybe completes empty.
    if (homeTeamName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, homeTeamName);
    }
    if (awayTeamName == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, awayTeamName);
    }
    final Long _tmp;
    // The date goes through the same converter that FollowMatchInsertionAdapter uses on insert, so
    // a row matches only when both Dates convert to the identical Long.
    _tmp = converter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindLong(3, _tmp);
    }
    // The callable takes over the bound statement and keeps it across subscriptions.
    return Maybe.fromCallable(new FollowMatchCallable(this, _statement));
  }
}
