// Stand-in for the messenger client's MapPickerAlert (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class MapPickerAlert {

    public app.maps.MapDelegate mapDelegate;
    public boolean pickerMode;
    public android.view.View bottomView;
    public Object onPicked;
    public void prepare() {}
    public void show() {}

    public MapPickerAlert(Object p0, app.article.ArticleEditorFragment p1, boolean p2, boolean p3, boolean p4, Object p5) {
    }
}
