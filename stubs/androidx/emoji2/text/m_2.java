// Stand-in for AndroidX emoji2 load callback (outside code, short name m_2).
package androidx.emoji2.text;

public class m_2 {
    public final Object callback;
    public final java.util.concurrent.ThreadPoolExecutor executor;

    public m_2(Object callback, java.util.concurrent.ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public Object loaded;
    public Throwable failure;

    public void onLoaded(Object metadata) {
        this.loaded = metadata;
    }

    public void onFailed(Throwable error) {
        this.failure = error;
    }
}
