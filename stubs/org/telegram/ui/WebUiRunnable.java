// Stand-in for a messenger client class (outside code, a browser UI task with kinds): only what the commit's merged
// result callback uses.
package org.telegram.ui;

public class WebUiRunnable implements Runnable {
    public final Object target;
    public final String url;
    public final boolean flag;
    public final int kind;

    public WebUiRunnable(Object target, String url, boolean flag, int kind) {
        this.target = target;
        this.url = url;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
