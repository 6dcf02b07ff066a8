// Stand-in for the messenger client's place editor (location name and point).
package app.callbacks;

import android.widget.EditText;
import org.telegram.tgnet.TLRPC;

public class PlaceEditor {
    public TLRPC.GeoPoint geoPoint;
    public String placeName;
    public boolean locationChosen;
    public boolean ignoreTextChange;
    public EditText placeNameField;
    public Parent parent = new Parent();
    public boolean doneEnabled;

    public void updateViews() {
    }

    public void updateDoneState(boolean animated) {
        doneEnabled = geoPoint != null;
    }

    public static class Parent {
        public DoneButton doneButton = new DoneButton();
    }

    public static class DoneButton {
        public boolean shown;

        public void setShown(boolean shown) {
            this.shown = shown;
        }
    }
}
