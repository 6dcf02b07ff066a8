// Stand-in for the messenger client's StoryCreatorSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.storycreator;

public class StoryCreatorSheet {

    public android.graphics.RectF fromRect;
    public android.view.WindowManager.LayoutParams windowLayoutParams;
    public android.view.WindowManager windowManager;
    public int currentAccount;
    public boolean opened;
    public boolean closing;
    public boolean dismissing;
    public boolean sending;
    public android.view.View windowView;
    public void onWindowAdded() {}
    public app.storycreator.VideoStoryRequest currentEntry;
    public int mediaType;
    public PreviewState previewState = new PreviewState();

    public static class PreviewState {
        public boolean active;
    }
    public app.storycreator.StoryTransitionInfo transitionInfo;
    public int openType;
    public float fromRadius;
    public PreviewView previewView;

    public static class PreviewView extends android.view.View {
        public float progress;

        public PreviewView(android.content.Context context) {
            super(context);
        }

        public void reset() {
            progress = 0f;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }
    }
    public android.view.View backgroundView;
    public float openProgress;
    public android.app.Activity activity;
    public android.widget.TextView captionView;
    public ControlsView controlsView;

    public static class ControlsView {
        public boolean shown;

        public void setShown(boolean shown, boolean animated) {
            this.shown = shown;
        }
    }
    public void switchMode(int p0, boolean p1) {}
    public void updateSelection(int p0, boolean p1, boolean p2) {}
    public void invalidateState() {}
    public long lastUpdateTime;
    public String lastQuery;
    public app.stories.ScrollRunnable scrollRunnable;
    public org.telegram.ui.Components.StoryHostListener hostListener;

    // Camera page and pinch zoom (app.zendevex.PinchZoomListener).
    public org.telegram.messenger.camera.CameraView cameraView;
    public int currentPage;
    public boolean zoomBlocked;
    public float cameraZoom;
    public boolean scaling;
    public RecordControl recordButton;
    public ZoomControl zoomControl;
    public boolean zoomChanged;

    /** The record button; getFilledProgress() reaches 1 when recording is complete. */
    public static class RecordControl {
        public float filledProgress;

        public float getFilledProgress() {
            return filledProgress;
        }
    }

    /** The zoom slider; b(zoom, animated) shows the zoom. */
    public static class ZoomControl {
        public float zoom;

        public void b(float zoom, boolean animated) {
            this.zoom = zoom;
        }
    }

    public void onZoomChanged(boolean byUser) {
        zoomChanged = true;
    }

    public void setScaling(boolean scaling) {
        this.scaling = scaling;
    }

    public static void onScaleFinished(StoryCreatorSheet sheet) {
    }

    public static app.storycreator.StoryCreatorSheet create(android.app.Activity p0, Object p1) { return null; }
    public void loadPreview(app.storycreator.CreatorTask p0, long p1) {}
}
