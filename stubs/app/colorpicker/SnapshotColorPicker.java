// Stand-in for the messenger client's eyedropper over a snapshot (outside code, renamed into
// app.colorpicker): picks colours from the bitmap it is given; the sheet that opened it is kept.
package app.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;

import org.telegram.ui.ActionBar.BottomSheet;

public class SnapshotColorPicker extends ColorPickerView {
    public final BottomSheet sheet;
    public final Bitmap bitmap;

    public SnapshotColorPicker(BottomSheet sheet, Context context, Bitmap bitmap) {
        super(context);
        this.sheet = sheet;
        this.bitmap = bitmap;
    }
}
