package com.solranor.kamps.persistence.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solranor.kamps.persistence.room.config.ConfigDao;
import com.solranor.kamps.persistence.room.config.ConfigDaoImpl;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchDao;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Lazily creates one DAO of each kind per database and exposes them; clearAllTables clears both
 * tables.
 */
public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  private volatile ConfigDao _configDao;

  private volatile FollowMatchDao _followMatchDao;

  /**
   * Double-checked creation: the volatile field lets the unlocked read skip the lock once it is
   * set, and the second check under the lock stops two threads from building two DAOs.
   */
  @Override
  public ConfigDao configDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDaoImpl(this);
        }
        return _configDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as configDao.
   */
  @Override
  public FollowMatchDao followMatchDao() {
    if (_followMatchDao != null) {
      return _followMatchDao;
    } else {
      synchronized(this) {
        if(_followMatchDao == null) {
          _followMatchDao = new FollowMatchDaoImpl(this);
        }
        return _followMatchDao;
      }
    }
  }

  /**
   * Empties both tables. setTransactionSuccessful() is reached only if both deletes finish;
   * endTransaction() runs whether or not they do.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConfigRoom`");
      _db.execSQL("DELETE FROM `FollowMatchRoom`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so it is attempted only when
      // inTransaction() returns false.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Every table must be listed here; both maps are empty because there are no shadow tables or
   * views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConfigRoom","FollowMatchRoom");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first string must match the identity value inserted into room_master_table by
    // DatabaseCallback.createAllTables; 2 is passed as the version.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseCallback(this, 2), "ee23b540ffd6b42b0fb0e38ed1fb702b", "9c7eb4c557fe8bd7828442bca8fcb32b");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqBuilder.name(config.name);
    _sqBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _supportConfig = _sqBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_supportConfig);
    return _helper;
  }

  /**
   * DatabaseCallback (Room's open-helper delegate, kept in its own class) reaches the protected
   * RoomDatabase members through these.
   */
  List<Callback> getCallbacks() {
    return mCallbacks;
  }

  void attachDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }
}
