package com.solranor.kamps.database2

import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.bridge.DatabaseBridge

/**
 * Has no body: the open helper it is built with is the one member DatabaseBridge asks for.
 */
class DatabaseHolder(override val sqliteHelper: SupportSQLiteOpenHelper) : DatabaseBridge
