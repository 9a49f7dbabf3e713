/*
 * Builds one text block from the SharedPreferences files named in normalizedNames and shows it in
 * an OK-only dialog. Each entry prints as key = value using the value's string form. A name with
 * no stored data still gets its header and blank line, since getAll then yields an empty map.
 */
package app.lists;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ListHelper {

    public static void showLists(Context context, ArrayList<String> normalizedNames, ArrayList<String> originalNames,
                                 ArrayList<String> ids) {
        // Each name is a preferences file; its keys and values are listed under it, sorted by key.
        StringBuilder text = new StringBuilder();
        for (String name : normalizedNames) {
            text.append("[").append(name).append("]\n");
            Map<String, ?> values = new TreeMap<>(context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll());
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                text.append(entry.getKey()).append(" = ").append(entry.getValue()).append('\n');
            }
            text.append('\n');
        }
        new AlertDialog.Builder(context).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

}
