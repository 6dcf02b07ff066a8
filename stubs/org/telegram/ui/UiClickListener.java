// Stand-in for a messenger client click listener chosen by kind (outside code): it keeps the last tap.
// Kind 7: a photo option chip of the photo viewer hands the open photo on to the option.
package org.telegram.ui;

import android.view.View;

public class UiClickListener implements View.OnClickListener {
    public static volatile Object lastClicked;
    public final int kind;
    public final Object owner;
    public final Object value;

    public UiClickListener(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        lastClicked = value;
        if (kind == 7) {
            PhotoViewer viewer = (PhotoViewer) owner;
            ((app.ocr.OcrOption) value).action.onFileReady((org.telegram.ui.ActionBar.BaseFragment) viewer.parentFragment, viewer.currentFile, viewer.currentMessage);
        }
    }
}
