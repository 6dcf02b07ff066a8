// Stand-in for the messenger client's ImageReceiver (outside code): the image state behind an
// image view; only the animation autostart flag is kept.
package org.telegram.messenger;

public class ImageReceiver {
    public boolean allowStartAnimation = true;
    public android.view.View parentView;
    public android.graphics.drawable.Drawable currentDrawable;
    public float imageX, imageY, imageW, imageH;

    public ImageReceiver() {
    }

    public ImageReceiver(android.view.View parentView) {
        this.parentView = parentView;
    }

    public void setImageCoords(float x, float y, float width, float height) {
        imageX = x;
        imageY = y;
        imageW = width;
        imageH = height;
    }

    /** Draws the current image (if any) into the image coordinates. */
    public boolean draw(android.graphics.Canvas canvas) {
        if (currentDrawable == null) {
            return false;
        }
        currentDrawable.setBounds((int) imageX, (int) imageY, (int) (imageX + imageW), (int) (imageY + imageH));
        currentDrawable.draw(canvas);
        return true;
    }

    public void setAllowStartAnimation(boolean allow) {
        this.allowStartAnimation = allow;
    }
}
