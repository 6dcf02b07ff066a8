// Stand-in for the messenger client's sticker cutout preview.
package app.task;

import android.content.Context;
import android.view.View;

public class CutoutPreviewView extends View {
    public boolean processing;
    public boolean segmentationFailed;

    public CutoutPreviewView(Context context) {
        super(context);
    }
}
