// Stand-in for Gson (outside code, short name ga.g): f writes a value of the given type to a writer.
package ga;

public class g {
    public void f(Object src, Class type, ja.n_2 writer) {
        writer.value = src;
    }
}
