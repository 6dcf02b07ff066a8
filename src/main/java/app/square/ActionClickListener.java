/*
 * Routes a click on a preview entry to one of four PostUploadListener callbacks, chosen by the
 * kind fixed at construction, so one listener class can serve several buttons on the same entry.
 */
package app.square;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final PostUploadListener adapter;
    public final PreviewEntry item;
    public final int kind;

    public ActionClickListener(PostUploadListener adapter, PreviewEntry item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                adapter.onProgress(item);
                break;
            }
            case 1: {
                adapter.onFailure(item);
                break;
            }
            case 2: {
                adapter.onSuccess(item);
                break;
            }
            case 3: {
                adapter.onStart(item);
                break;
            }
            // Any kind outside 0 to 3 falls back to onStart, exactly as kind 3 does.
            default: {
                adapter.onStart(item);
                break;
            }
        }
    }
}
