package app.lists;

import android.content.Context;

import java.util.ArrayList;

public class ListHelper {

    /**
     * Static entry point, so callers need no instance; any Context subclass, such as an Activity,
     * can be passed.
     */
    public static void showLists(Context context, ArrayList<String> normalizedNames, ArrayList<String> originalNames,
                                 ArrayList<String> ids) {
    }

}
