// Stand-in for the messenger client's JSON reader (short name t7.o8_2): a(json) reads a reply object.
package t7;

import org.json.JSONObject;

public class o8_2 {
    public static Object a(JSONObject json) {
        return json;
    }
}
