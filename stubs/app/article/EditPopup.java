// Stand-in for the messenger client's article editor edit popup.
package app.article;

public class EditPopup {
    public boolean shown = true;

    public void close() {
        shown = false;
    }
}
