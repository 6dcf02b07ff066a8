// Stand-in for a Gson tree adapter context (outside code, short name ja.a0_2): b is its Gson.
package ja;

public class a0_2 {
    public ga.g b = new ga.g();
}
