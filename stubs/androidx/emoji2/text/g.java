// Stand-in for AndroidX emoji2 config (outside code, short name g): b is its metadata loader.
package androidx.emoji2.text;

public class g {
    public final k_2 b;

    public g(k_2 loader) {
        this.b = loader;
    }
}
