// Stand-in for an image switcher of the messenger client (outside code, renamed in the commit).
package app.task;

import android.widget.ImageView;

public class ImageFlipper {
    public ImageView currentImage;
    public ImageView nextImage;
    public Object switchAnimator;
}
