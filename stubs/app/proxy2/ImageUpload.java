// Stand-in for AndroidX emoji2's load callback (outside code, renamed ImageUpload in the commit), used by TaskDispatcher kind 12.
package app.proxy2;

public interface ImageUpload {
    void onLoadFailed(Throwable throwable);
}
