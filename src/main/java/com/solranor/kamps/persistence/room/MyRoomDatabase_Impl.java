package com.solranor.kamps.persistence.room;

import androidx.room.v;

import com.solranor.kamps.persistence.room.config.ConfigDao;
import com.solranor.kamps.persistence.room.config.ConfigDaoImpl;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchDao;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * Lazily creates one DAO of each kind per database and exposes them; e clears both tables.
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
   * Empties both tables. n() is reached only if both deletes finish; g() runs whether or not they
   * do.
   */
  @Override
  public void e() {
    super.b();
    final b.s.a.b_2 _db = super.j().b();
    try {
      super.d();
      _db.b("DELETE FROM `ConfigRoom`");
      _db.b("DELETE FROM `FollowMatchRoom`");
      super.n();
    } finally {
      super.g();
      _db.d("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so it is attempted only when s() returns
      // false.
      if (!_db.s()) {
        _db.b("VACUUM");
      }
    }
  }

  /**
   * Every table must be listed here; both maps are empty because there are no shadow tables or
   * views.
   */
  @Override
  protected androidx.room.h_2 f() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.h_2(this, _shadowTablesMap, _viewTables, "ConfigRoom","FollowMatchRoom");
  }

  @Override
  protected b.s.a.c_2 a(androidx.room.a_2 config) {
    // The first string must match the identity value inserted into room_master_table by
    // DatabaseCallback.a; 2 is passed as the version.
    final v _openCallback = new v(config, new DatabaseCallback(this, 2), "ee23b540ffd6b42b0fb0e38ed1fb702b", "9c7eb4c557fe8bd7828442bca8fcb32b");
    final b.s.a.c_2.b_2.a_2 _sqBuilder = b.s.a.c_2.b_2.a(config.b);
    _sqBuilder.a(config.c);
    _sqBuilder.a(_openCallback);
    final b.s.a.c_2.b_2 _supportConfig = _sqBuilder.a();
    final b.s.a.c_2 _helper = config.a.a(_supportConfig);
    return _helper;
  }
}
