// Stand-in for the messenger client's photo paint host that opens the colour picker (outside code,
// renamed into app.colorpicker.ImageUpload; unrelated to the Square upload of the same name): its
// content, container and controls, and the colour it was last given.
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

public class ImageUpload {
    public boolean locked;
    public boolean pickerAvailable = true;
    public boolean controlsHidden;
    public int color;
    public int backgroundColor;
    public View contentView;
    public FrameLayout container;

    public ImageUpload(Context context) {
        container = new FrameLayout(context);
        contentView = new FrameLayout(context);
        container.addView(contentView);
    }

    /** Whether the eyedropper can be offered. */
    public boolean g() {
        return pickerAvailable;
    }

    public boolean isLocked() {
        return locked;
    }

    public View getContentView() {
        return contentView;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public void drawBackground(Canvas canvas) {
        canvas.drawColor(backgroundColor);
    }

    public void hideControls() {
        controlsHidden = true;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
