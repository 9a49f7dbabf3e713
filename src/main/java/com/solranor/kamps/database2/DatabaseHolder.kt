package com.solranor.kamps.database2

import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.bridge.DatabaseBridge

/**
 * Has no body, so DatabaseBridge must supply every member itself.
 */
class DatabaseHolder(private val sqliteHelper: SupportSQLiteOpenHelper) : DatabaseBridge
