// Stand-in for a messenger client runnable (outside code, short name vq): kind 5 ends a timed
// hint view, which fades out of its parent.
package org.telegram.ui.Components;

import android.view.View;

public class vq implements Runnable {
    public final Object target;
    public final int kind;

    public vq(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof View) {
            ((View) target).animate().alpha(0f).setDuration(200).start();
        }
    }
}
