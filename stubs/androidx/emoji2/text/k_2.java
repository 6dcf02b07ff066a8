// Stand-in for AndroidX emoji2 metadata repo loader (outside code, short name k_2): a(callback) loads.
package androidx.emoji2.text;

public interface k_2 {
    void a(m_2 callback);
}
