// Stand-in for Gson's JsonElement (outside code, short name ga.i_2): holds the JSON value.
package ga;

public class i_2 {
    public final Object value;

    public i_2(Object value) {
        this.value = value;
    }
}
