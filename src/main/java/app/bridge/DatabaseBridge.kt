package app.bridge

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * A database handed to ListBridge for display (DatabaseHolder wraps Room's open helper).
 */
interface DatabaseBridge {
    val sqliteHelper: SupportSQLiteOpenHelper
}
