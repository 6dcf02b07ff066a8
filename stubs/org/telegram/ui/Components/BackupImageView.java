// Stand-in for the messenger client's BackupImageView (outside code; short name t9_2 in the
// commit): an image view with rounded corners. f(url, filter, placeholder) shows the placeholder
// and remembers the url (the stand-in loads no network images).
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.telegram.messenger.ImageReceiver;

public class BackupImageView extends ImageView {
    public int roundRadius;
    public String imageUrl;
    private final ImageReceiver imageReceiver = new ImageReceiver();

    public BackupImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setRoundRadius(int radius) {
        this.roundRadius = radius;
        setClipToOutline(radius > 0);
    }

    public void f(String url, String filter, Drawable placeholder) {
        this.imageUrl = url;
        setImageDrawable(placeholder);
    }

    /** Shows a user's or chat's photo; the stand-in loads none and shows the placeholder. */
    public void e(org.telegram.tgnet.TLObject object, Drawable placeholder) {
        setImageDrawable(placeholder);
    }

    public ImageReceiver getImageReceiver() {
        return imageReceiver;
    }
}
