// Stand-in for the messenger client's AlbumPickerView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package creator;

public class AlbumPickerView {

    public void selectAlbum(Object p0, boolean p1) {}
    public android.widget.PopupWindow albumsPopup;
}
