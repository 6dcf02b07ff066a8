// Stand-in for a renamed library callback (outside code, short name ua.a_2): the custom-tabs
// session callback and an entity converter share it; kind picks the role.
package ua;

public class a_2 {
    public final int kind;
    public final boolean flag;

    public a_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
