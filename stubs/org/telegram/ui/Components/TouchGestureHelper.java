// Stand-in for the messenger client's gesture detector state (outside code, renamed in the commit): the
// thresholds from ViewConfiguration and the tracking fields the detector reads and writes.
package org.telegram.ui.Components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureHelper {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    public final TouchListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public VelocityTracker velocityTracker;
    public MotionEvent currentDownEvent;
    public MotionEvent previousUpEvent;
    public boolean alwaysInTapRegion;
    public boolean alwaysInBiggerTapRegion;
    public boolean stillDown;
    public boolean inLongPress;
    public boolean deferConfirmSingleTap;
    public boolean isDoubleTapping;
    public boolean longPressEnabled = true;
    public float lastFocusX;
    public float lastFocusY;
    public float downFocusX;
    public float downFocusY;
    public final int touchSlopSquare;
    public final int doubleTapSlopSquare;
    public final int minimumFlingVelocity;
    public final int maximumFlingVelocity;
    public final int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    public TouchGestureHelper(Context context, TouchListener listener) {
        this.listener = listener;
        if (listener instanceof GestureDetector.OnDoubleTapListener) {
            doubleTapListener = (GestureDetector.OnDoubleTapListener) listener;
        }
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();
        int doubleTapSlop = configuration.getScaledDoubleTapSlop();
        touchSlopSquare = touchSlop * touchSlop;
        doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }
}
