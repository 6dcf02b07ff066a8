/*
 * Shows a bitmap that can be pinched and panned. Touches go to a ScaleGestureDetector and a
 * GestureDetector whose listeners receive this view. onDraw rebuilds the transform each frame from
 * the fitted size plus the current scale, offsetX and offsetY, and clampPan bounds those offsets.
 */
package app.velvavio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.zendevex.PinchZoomListener;

import app.timeline.TimelineHolder;

public final class ZoomableImageView extends View {
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public final Matrix imageMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public Bitmap bitmap;
    public float scale = 1f;
    public float offsetX;
    public float offsetY;
    public TranslationCallback listener;

    public ZoomableImageView(Context context) {
        super(context);

        scaleDetector = new ScaleGestureDetector(context, new PinchZoomListener(this, 2));
        gestureDetector = new GestureDetector(context, new TimelineHolder(2, this));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOnBlockLongPress(TranslationCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;

        // The bitmap is fitted whole and centered. Example: a 2000 by 2000 bitmap in a 1000 by 500
        // view gives baseScale 0.25, a 500 by 500 image, a left edge of 250 and a top of 0.
        float baseScale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float scaledWidth = bitmap.getWidth() * baseScale;
        float scaledHeight = bitmap.getHeight() * baseScale;

        imageMatrix.reset();
        imageMatrix.setRectToRect(
                new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF((getWidth() - scaledWidth) / 2f, (getHeight() - scaledHeight) / 2f,
                        (getWidth() + scaledWidth) / 2f, (getHeight() + scaledHeight) / 2f),
                Matrix.ScaleToFit.FILL
        );
        // User zoom is applied about the view's origin after the fit, then the pan; inverseMatrix
        // holds the reverse mapping, from view to bitmap, for this frame.
        imageMatrix.postScale(scale, scale, 0f, 0f);
        imageMatrix.postTranslate(offsetX, offsetY);
        imageMatrix.invert(inverseMatrix);

        canvas.drawBitmap(bitmap, imageMatrix, paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        // While zoomed, or with two or more fingers down, the parent may not take over the
        // gesture; returning true keeps the whole event stream in this view.
        if (event.getPointerCount() > 1 || scale > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    // Keeps the zoomed image from being panned past its edges.
    public static void clampPan(ZoomableImageView view) {
        // Offsets are held between -size*(scale-1) and 0. Example: width 1000 and scale 2 keep
        // offsetX within -1000 to 0; at scale 1 or below both offsets become 0.
        float maxX = view.getWidth() * (view.scale - 1f);
        float maxY = view.getHeight() * (view.scale - 1f);

        view.offsetX = Math.min(0f, Math.max(-maxX, view.offsetX));
        view.offsetY = Math.min(0f, Math.max(-maxY, view.offsetY));
    }
}
