// Stand-in for the messenger client's TouchHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.ActionBar;

public class TouchHandler implements android.view.View.OnTouchListener {
    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        return false;
    }


    public TouchHandler(int p0) {
    }
}
