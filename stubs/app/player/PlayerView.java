// Stand-in for the media player library's player view (outside code, renamed in the commit): only the
// members app.dispatch.ActionRunnable calls.
package app.player;

public class PlayerView {

    public android.graphics.Typeface typeface;

    public void applyTypeface(android.graphics.Typeface typeface) {
        this.typeface = typeface;
    }
}
