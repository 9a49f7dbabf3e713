/*
 * Dumps every table of the database behind a DatabaseBridge as text in an OK-only dialog. Table
 * names come from one sqlite_master query, then each table is read with SELECT * and written as a
 * bracketed header, a column-name line and one pipe-joined line per row.
 */
package app.bridge;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ListBridge {

    public static void shareText(Context context, BridgeHandler handler, String text) {
    }

    /**
     * Shows every table of the bridged database with its column names and rows, in a dialog.
     */
    public static void openList(Context context, DatabaseBridge bridge, BridgeHandler handler) {
        SupportSQLiteDatabase database = bridge.getSqliteHelper().getReadableDatabase();
        List<String> tables = new ArrayList<>();
        // Names are collected and this cursor closed before any table is read, so only one cursor
        // is open at a time; the list also holds any internal tables SQLite records there, such as
        // sqlite_sequence.
        try (Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type = ? ORDER BY name",
                new Object[]{"table"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        StringBuilder text = new StringBuilder();
        for (String table : tables) {
            text.append("[").append(table).append("]\n");
            // Backticks quote the name, so tables named like SQL keywords or containing spaces
            // still parse.
            try (Cursor cursor = database.query("SELECT * FROM `" + table + "`")) {
                text.append(TextUtils.join(" | ", cursor.getColumnNames())).append('\n');
                while (cursor.moveToNext()) {
                    List<String> row = new ArrayList<>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.add(cursor.getString(i));
                    }
                    text.append(TextUtils.join(" | ", row)).append('\n');
                }
            }
            text.append('\n');
        }
        new AlertDialog.Builder(context).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

}
