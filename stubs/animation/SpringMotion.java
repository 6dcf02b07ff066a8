// Stand-in for the messenger client's SpringMotion (dynamic-animation spring) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package animation;

import org.telegram.ui.Components.SlidingLayout;

import java.util.ArrayList;

/** A spring animation of a layout's offset; the stand-in settles at once when started. */
public class SpringMotion {
    public interface UpdateListener {
        void onUpdate(SpringMotion motion, float value);
    }

    public interface EndListener {
        void onEnd(SpringMotion motion, boolean canceled);
    }

    public static class Spring {
        public float dampingRatio = 0.5f;
        public float stiffness = 1500f;

        public Spring setDampingRatio(float ratio) {
            dampingRatio = ratio;
            return this;
        }

        public Spring setStiffness(float value) {
            stiffness = value;
            return this;
        }
    }

    public final Spring spring = new Spring();
    public final SlidingLayout target;
    public final int property;
    public final float finalPosition;
    private final ArrayList<UpdateListener> updateListeners = new ArrayList<>();
    private final ArrayList<EndListener> endListeners = new ArrayList<>();

    public SpringMotion(SlidingLayout target, int property, float finalPosition) {
        this.target = target;
        this.property = property;
        this.finalPosition = finalPosition;
    }

    public void addUpdateListener(UpdateListener listener) {
        updateListeners.add(listener);
    }

    public void addEndListener(EndListener listener) {
        endListeners.add(listener);
    }

    public void start() {
        target.setInOutOffset(finalPosition);
        for (UpdateListener listener : new ArrayList<>(updateListeners)) {
            listener.onUpdate(this, finalPosition);
        }
        for (EndListener listener : new ArrayList<>(endListeners)) {
            listener.onEnd(this, false);
        }
    }
}
