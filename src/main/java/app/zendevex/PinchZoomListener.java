/*
 * Scale-gesture listener shared by three screens, with mode choosing the behaviour: 0 zooms the
 * round-video edit dialog, 1 zooms the story creator's camera, and any other value zooms a
 * ZoomableImageView around the pinch focus. For mode 1, onScaleBegin sets a scaling flag on the
 * container and onScaleEnd clears it, and onScale does nothing unless the flag is set. The target
 * is typed as KeyEvent.Callback, which both dialogs and views implement, and is cast per mode.
 */
package app.zendevex;

import android.view.KeyEvent;
import android.view.ScaleGestureDetector;

import org.telegram.messenger.Utilities;
import org.telegram.ui.mi_2;

import app.velvavio.ZoomableImageView;
import app.storycreator.StoryCreatorContainer;
import app.storycreator.StoryCreatorSheet;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final KeyEvent.Callback target;
    public final int mode;

    public PinchZoomListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        switch (mode) {
            case 0: {
                ZendeVexEditDialog rv = (ZendeVexEditDialog) target;
                // Zoom is multiplied by each step's factor and kept in 1..4; for example 3.5 times
                // 1.2 gives 4.2, which is stored as 4.
                rv.zoom = Math.max(1f, Math.min(4f, rv.zoom * detector.getScaleFactor()));
                rv.updateTransform();
                return true;
            }
            case 1: {
                StoryCreatorContainer target = (StoryCreatorContainer) this.target;
                StoryCreatorSheet sheet = target.sheet;
                // Returning false means the detector does not consume this step, so the factor
                // keeps growing until zoom is allowed again.
                if (!target.scaling || sheet.cameraView == null || sheet.currentPage != 0 || sheet.cameraView.zoomLocked || sheet.recordButton.getFilledProgress() >= 1f) {
                    return false;
                }
                // Each step is damped to three quarters, so a factor of 1.1 adds 0.075; the sum is
                // then held in 0..1.
                float delta = (detector.getScaleFactor() - 1f) * 0.75f;
                sheet.cameraZoom += delta;
                sheet.cameraZoom = Utilities.clamp(sheet.cameraZoom, 1f, 0f);
                sheet.cameraView.setZoom(sheet.cameraZoom);
                if (sheet.zoomControl != null) {
                    sheet.zoomControl.b(sheet.cameraZoom, false);
                }
                sheet.onZoomChanged(true);
                return true;
            }
            default: {
                ZoomableImageView z = (ZoomableImageView) target;
                float newScale = Math.max(1f, Math.min(6f, z.scale * detector.getScaleFactor()));
                // cont is the ratio actually applied after clamping, so at the 1 or 6 limit it is
                // 1 rather than the raw factor.
                float cont = newScale / z.scale;
                float focusX = detector.getFocusX();
                z.offsetX = mi_2.B(detector.getFocusX(), z.offsetX, cont, focusX);
                float focusY = detector.getFocusY();
                z.offsetY = mi_2.B(detector.getFocusY(), z.offsetY, cont, focusY);
                z.scale = newScale;
                // clampPan runs after scale is stored, so it sees the new scale.
                ZoomableImageView.clampPan(z);
                z.invalidate();
                return true;
            }
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        switch (mode) {
            case 1: {
                StoryCreatorContainer z = (StoryCreatorContainer) target;
                StoryCreatorSheet r = z.sheet;
                // Only the camera page, with a camera present and zoom not blocked, starts a
                // gesture; returning false makes the detector ignore the rest of that gesture.
                if (r.cameraView != null && r.currentPage == 0 && !r.zoomBlocked) {
                    z.scaling = true;
                    return super.onScaleBegin(detector);
                }
                return false;
            }
            default: {
                return super.onScaleBegin(detector);
            }
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        switch (mode) {
            case 1: {
                StoryCreatorContainer z = (StoryCreatorContainer) target;
                // Cleared before the sheet is told, so onScale refuses further steps until a new
                // gesture begins.
                z.scaling = false;
                StoryCreatorSheet r = z.sheet;
                r.setScaling(false);
                StoryCreatorSheet.onScaleFinished(r);
                super.onScaleEnd(detector);
                return;
            }
            default: {
                super.onScaleEnd(detector);
                return;
            }
        }
    }
}
