// Stand-in for a renamed collection helper (outside code, short name util.ViewFactory): getFromEnd(n, list) is the n-th item from the end.
package util;

import java.util.List;

public class ViewFactory {
    public static Object getFromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }
}
