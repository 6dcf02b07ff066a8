// Stand-in for the messenger client's mc (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class mc {
    public final android.view.ViewGroup container;
    public final android.view.View layout;
    public final int duration;
    public boolean shown;

    public mc(android.view.ViewGroup container, android.view.View layout, int duration) {
        this.container = container;
        this.layout = layout;
        this.duration = duration;
    }

    /** A bulletin over the fragment's view. */
    public static mc g(org.telegram.ui.ActionBar.BaseFragment fragment, android.view.View layout, int duration) {
        android.view.View view = fragment == null ? null : fragment.getFragmentView();
        return new mc(view instanceof android.view.ViewGroup ? (android.view.ViewGroup) view : null, layout, duration);
    }

    /** A bulletin in container. */
    public static mc f(android.widget.FrameLayout container, android.view.View layout, int duration) {
        return new mc(container, layout, duration);
    }

    /** Shows it: the layout goes into the container for duration ms. */
    public mc j() {
        shown = true;
        if (container != null && layout != null && layout.getParent() == null) {
            container.addView(layout);
            container.postDelayed(() -> container.removeView(layout), duration);
        }
        return this;
    }
}
