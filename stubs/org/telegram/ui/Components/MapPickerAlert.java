// Stand-in for the messenger client's MapPickerAlert (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class MapPickerAlert {

    public app.maps.MapDelegate mapDelegate;
    public boolean pickerMode;
    public Object bottomView;
    public Object onPicked;
    public void prepare() {}
    public void show() {}
}
