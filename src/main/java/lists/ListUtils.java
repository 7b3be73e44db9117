/*
 * Returns a list's last element; on an empty list it asks for index -1, which fails.
 */
package lists;

import java.util.List;

public final class ListUtils {
    public static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
