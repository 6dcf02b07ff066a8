package app.draw;

/** Told after each frame of the window it is registered with (see app.postdraw). */
public interface DrawListener {
    void onPostDraw();
}
