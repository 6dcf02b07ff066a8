// Stand-in for AndroidX transition state (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.transitions;

import android.animation.Animator;
import android.view.View;

public class TransitionState {
    public View startView;
    public View endView;
    public Object listener;
    public Animator animator;
    public Object target;

    public void setTarget(Object target) {
        this.target = target;
    }
}
