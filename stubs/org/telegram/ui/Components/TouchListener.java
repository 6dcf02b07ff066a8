// Stand-in for a messenger client gesture listener (outside code, renamed in the commit).
package org.telegram.ui.Components;

import android.view.MotionEvent;

public interface TouchListener {
    boolean canDoubleTap();

    boolean onDown(MotionEvent event);

    boolean onSingleTapUp(MotionEvent event);

    boolean onScroll(MotionEvent down, MotionEvent event, float distanceX, float distanceY);

    boolean onFling(MotionEvent down, MotionEvent event, float velocityX, float velocityY);
}
