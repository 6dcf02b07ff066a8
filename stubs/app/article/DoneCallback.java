// Stand-in for the messenger client's article editor done callback.
package app.article;

public interface DoneCallback {
    void onDone();
}
