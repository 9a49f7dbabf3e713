/*
 * Null-tolerant equality: same reference, including two nulls, is true; otherwise first.equals
 * decides.
 */
package app.util;

public class ObjectUtils {

    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

}
