package com.solranor.kamps.persistence.room;

import androidx.room.c.f_2;
import androidx.room.v;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema hooks for both tables. The CREATE TABLE text in a and the expected columns in g must
 * describe the same schema, or g reports a mismatch.
 */
class DatabaseCallback extends v.a_2 {
  final MyRoomDatabase_Impl database;

  DatabaseCallback(MyRoomDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void a(b.s.a.b_2 _db) {
    // AUTOINCREMENT ids never reuse a value from a deleted row. Only lastNewsShowInNotification
    // may be NULL.
    _db.b("CREATE TABLE IF NOT EXISTS `ConfigRoom` (`lastNewsShowInNotification` INTEGER, `showNewsInNotification` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    _db.b("CREATE TABLE IF NOT EXISTS `FollowMatchRoom` (`homeTeamName` TEXT NOT NULL, `awayTeamName` TEXT NOT NULL, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The fixed row id 42 with INSERT OR REPLACE keeps exactly one identity row, overwriting it on
    // each create.
    _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee23b540ffd6b42b0fb0e38ed1fb702b')");
  }

  /**
   * Drops both tables; IF EXISTS keeps this from failing when a table is already gone.
   */
  @Override
  public void b(b.s.a.b_2 _db) {
    _db.b("DROP TABLE IF EXISTS `ConfigRoom`");
    _db.b("DROP TABLE IF EXISTS `FollowMatchRoom`");
  }

  @Override
  protected void c(b.s.a.b_2 _db) {
    // h may be null; then nothing is called.
    if (database.h != null) {
      int _size = database.h.size();
      for (int _i = 0; _i < _size; _i++) {
        database.h.get(_i).a(_db);
      }
    }
  }

  @Override
  public void d(b.s.a.b_2 _db) {
    // Stores the connection on the database before the call and the loop below.
    database.a = _db;
    database.a(_db);
    if (database.h != null) {
      int _size = database.h.size();
      for (int _i = 0; _i < _size; _i++) {
        database.h.get(_i).b(_db);
      }
    }
  }

  @Override
  public void e(b.s.a.b_2 _db) {
  }

  @Override
  public void f(b.s.a.b_2 _db) {
    androidx.room.c.c_2.a(_db);
  }

  /**
   * Compares the expected columns of each table with what the open file holds, stopping at the
   * first table that differs and returning false with both descriptions.
   */
  @Override
  protected v.b_2 g(b.s.a.b_2 _db) {
    final HashMap<String, f_2.a_2> _columnsConfigRoom = new HashMap<String, f_2.a_2>(3);
    // The third argument mirrors NOT NULL in the CREATE TABLE text; id alone carries 1 as its
    // primary-key position.
    _columnsConfigRoom.put("lastNewsShowInNotification", new f_2.a_2("lastNewsShowInNotification", "INTEGER", false, 0, null, 1));
    _columnsConfigRoom.put("showNewsInNotification", new f_2.a_2("showNewsInNotification", "INTEGER", true, 0, null, 1));
    _columnsConfigRoom.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
    final HashSet<f_2.b_2> _foreignKeysConfigRoom = new HashSet<f_2.b_2>(0);
    final HashSet<f_2.d_2> _indicesConfigRoom = new HashSet<f_2.d_2>(0);
    final f_2 _infoConfigRoom = new f_2("ConfigRoom", _columnsConfigRoom, _foreignKeysConfigRoom, _indicesConfigRoom);
    final f_2 _existingConfigRoom = f_2.a(_db, "ConfigRoom");
    if (! _infoConfigRoom.equals(_existingConfigRoom)) {
      return new v.b_2(false, "ConfigRoom(com.solranor.kamps.persistence.room.config.ConfigRoom).\n"
              + " Expected:\n" + _infoConfigRoom + "\n"
              + " Found:\n" + _existingConfigRoom);
    }
    // Capacity 4 equals the number of columns added below.
    final HashMap<String, f_2.a_2> _columnsFollowMatchRoom = new HashMap<String, f_2.a_2>(4);
    _columnsFollowMatchRoom.put("homeTeamName", new f_2.a_2("homeTeamName", "TEXT", true, 0, null, 1));
    _columnsFollowMatchRoom.put("awayTeamName", new f_2.a_2("awayTeamName", "TEXT", true, 0, null, 1));
    _columnsFollowMatchRoom.put("date", new f_2.a_2("date", "INTEGER", true, 0, null, 1));
    _columnsFollowMatchRoom.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
    final HashSet<f_2.b_2> _foreignKeysFollowMatchRoom = new HashSet<f_2.b_2>(0);
    final HashSet<f_2.d_2> _indicesFollowMatchRoom = new HashSet<f_2.d_2>(0);
    final f_2 _infoFollowMatchRoom = new f_2("FollowMatchRoom", _columnsFollowMatchRoom, _foreignKeysFollowMatchRoom, _indicesFollowMatchRoom);
    final f_2 _existingFollowMatchRoom = f_2.a(_db, "FollowMatchRoom");
    if (! _infoFollowMatchRoom.equals(_existingFollowMatchRoom)) {
      return new v.b_2(false, "FollowMatchRoom(com.solranor.kamps.persistence.room.followMatch.FollowMatchRoom).\n"
              + " Expected:\n" + _infoFollowMatchRoom + "\n"
              + " Found:\n" + _existingFollowMatchRoom);
    }
    return new v.b_2(true, null);
  }
}
