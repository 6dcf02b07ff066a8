/*
 * Declares five upload lifecycle callbacks, each receiving the PreviewEntry concerned.
 */
package app.square;

public interface PostUploadListener {

    void onStart(PreviewEntry entry);

    void onProgress(PreviewEntry entry);

    void onSuccess(PreviewEntry entry);

    void onFailure(PreviewEntry entry);

    void onCancel(PreviewEntry entry);
}
