/*
 * Describes the database to Room and keeps it in step with its two tables. createAllTables builds
 * ConfigRoom, FollowMatchRoom and room_master_table, and onValidateSchema checks that the on-disk
 * tables match the same column list. onCreate and onOpen pass each event on to the callbacks
 * registered on the owning MyRoomDatabase_Impl. onOpen first attaches the opened database, so
 * those callbacks see it already attached.
 */
package com.solranor.kamps.persistence.room;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema hooks for both tables. The CREATE TABLE text in createAllTables and the expected columns
 * in onValidateSchema must describe the same schema, or onValidateSchema reports a mismatch.
 */
class DatabaseCallback extends RoomOpenHelper.Delegate {
  /**
   * Owning database, used for its callback list and for attachDatabase; package access is enough
   * because both classes share a package.
   */
  final MyRoomDatabase_Impl database;

  /**
   * The version is handed to RoomOpenHelper.Delegate unchanged; MyRoomDatabase_Impl passes 2.
   */
  DatabaseCallback(MyRoomDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    // lastNewsShowInNotification is the only nullable column; the boolean is stored as a NOT NULL
    // INTEGER, and AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigRoom` (`lastNewsShowInNotification` INTEGER, `showNewsInNotification` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `FollowMatchRoom` (`homeTeamName` TEXT NOT NULL, `awayTeamName` TEXT NOT NULL, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The row is keyed by the fixed id 42 and written with INSERT OR REPLACE, so running this
    // again overwrites the one identity row instead of adding a second.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee23b540ffd6b42b0fb0e38ed1fb702b')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    // room_master_table is left in place; only the two entity tables are dropped.
    _db.execSQL("DROP TABLE IF EXISTS `ConfigRoom`");
    _db.execSQL("DROP TABLE IF EXISTS `FollowMatchRoom`");
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase _db) {
    // mCallbacks may be null; then nothing is called.
    if (database.getCallbacks() != null) {
      // The size is read once before the loop, so a callback added while the loop runs is not
      // called this time.
      int _size = database.getCallbacks().size();
      for (int _i = 0; _i < _size; _i++) {
        database.getCallbacks().get(_i).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // Attaching comes before the callbacks so that, when they run, mDatabase is set and the
    // invalidation tracker is already initialized.
    database.attachDatabase(_db);
    if (database.getCallbacks() != null) {
      int _size = database.getCallbacks().size();
      for (int _i = 0; _i < _size; _i++) {
        database.getCallbacks().get(_i).onOpen(_db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase _db) {
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase _db) {
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
    final HashMap<String, TableInfo.Column> _columnsConfigRoom = new HashMap<String, TableInfo.Column>(3);
    // Arguments are name, type, NOT NULL flag and 1-based primary-key position (0 means not in the
    // key); false here matches the nullable column in createAllTables.
    _columnsConfigRoom.put("lastNewsShowInNotification", new TableInfo.Column("lastNewsShowInNotification", "INTEGER", false, 0, null, 1));
    _columnsConfigRoom.put("showNewsInNotification", new TableInfo.Column("showNewsInNotification", "INTEGER", true, 0, null, 1));
    _columnsConfigRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysConfigRoom = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesConfigRoom = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoConfigRoom = new TableInfo("ConfigRoom", _columnsConfigRoom, _foreignKeysConfigRoom, _indicesConfigRoom);
    // A missing table is read with no columns, so it also fails the equals check below.
    final TableInfo _existingConfigRoom = TableInfo.read(_db, "ConfigRoom");
    if (! _infoConfigRoom.equals(_existingConfigRoom)) {
      // The first table that differs ends validation, so FollowMatchRoom is not checked when
      // ConfigRoom already fails.
      return new RoomOpenHelper.ValidationResult(false, "ConfigRoom(com.solranor.kamps.persistence.room.config.ConfigRoom).\n"
              + " Expected:\n" + _infoConfigRoom + "\n"
              + " Found:\n" + _existingConfigRoom);
    }
    final HashMap<String, TableInfo.Column> _columnsFollowMatchRoom = new HashMap<String, TableInfo.Column>(4);
    _columnsFollowMatchRoom.put("homeTeamName", new TableInfo.Column("homeTeamName", "TEXT", true, 0, null, 1));
    _columnsFollowMatchRoom.put("awayTeamName", new TableInfo.Column("awayTeamName", "TEXT", true, 0, null, 1));
    _columnsFollowMatchRoom.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
    _columnsFollowMatchRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysFollowMatchRoom = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesFollowMatchRoom = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoFollowMatchRoom = new TableInfo("FollowMatchRoom", _columnsFollowMatchRoom, _foreignKeysFollowMatchRoom, _indicesFollowMatchRoom);
    final TableInfo _existingFollowMatchRoom = TableInfo.read(_db, "FollowMatchRoom");
    if (! _infoFollowMatchRoom.equals(_existingFollowMatchRoom)) {
      return new RoomOpenHelper.ValidationResult(false, "FollowMatchRoom(com.solranor.kamps.persistence.room.followMatch.FollowMatchRoom).\n"
              + " Expected:\n" + _infoFollowMatchRoom + "\n"
              + " Found:\n" + _existingFollowMatchRoom);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
