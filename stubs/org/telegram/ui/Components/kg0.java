// Stand-in for the messenger client's crop view (short name kg0): a its listener, c the crop area.
package org.telegram.ui.Components;

public class kg0 {
    public Object a;
    public CropArea c = new CropArea();

    public static class CropArea {
        public boolean aspectLocked;

        public void setAspectLock(boolean locked) {
            aspectLocked = locked;
        }
    }
}
