// Stand-in for a Google transport library internal (outside code, renamed in the commit): a
// payload format name.
package app.payload;

public class FormatTypeId {
    public final String name;

    public FormatTypeId(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FormatTypeId && ((FormatTypeId) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
