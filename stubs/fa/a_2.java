// Stand-in for Firebase's library version entry (short name fa.a_2).
package fa;

public class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
