package app.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

import app.zendevex.ZendeVexEditDialog;

/**
 * Kind 8: the preview area of the round-video editor. On every measure it places the crop circle
 * (centred, the smaller side less a 24 dp margin each way), sizes the video's TextureView so the
 * video covers the circle at zoom 1 (baseScale), centres it, and re-applies zoom and pan.
 */
public final class ContainerFrameLayout extends FrameLayout {
    public final ZendeVexEditDialog dialog;
    public final int kind;

    public ContainerFrameLayout(ZendeVexEditDialog dialog, Context context, int kind) {
        super(context);
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        ZendeVexEditDialog d = dialog;
        View texture = d.textureView;
        int vw = d.videoInfo.width;
        int vh = d.videoInfo.height;
        if (texture != null && width > 0 && height > 0 && vw > 0 && vh > 0) {
            d.circleSize = Math.max(1, Math.min(width, height) - AndroidUtilities.dp(48));
            d.centerX = width / 2f;
            d.centerY = height / 2f;
            d.baseScale = d.circleSize / Math.min(vw, vh);
            int tw = Math.round(vw * d.baseScale);
            int th = Math.round(vh * d.baseScale);
            LayoutParams lp = (LayoutParams) texture.getLayoutParams();
            int left = Math.round(d.centerX - tw / 2f);
            int top = Math.round(d.centerY - th / 2f);
            if (lp.width != tw || lp.height != th || lp.leftMargin != left || lp.topMargin != top) {
                lp.width = tw;
                lp.height = th;
                lp.leftMargin = left;
                lp.topMargin = top;
                texture.setLayoutParams(lp);
            }
            // Zoom and translation act around the view's centre, which is the circle's centre.
            texture.setPivotX(tw / 2f);
            texture.setPivotY(th / 2f);
            d.updateTransform();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
