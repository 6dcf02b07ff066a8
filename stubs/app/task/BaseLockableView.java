// Stand-in for the messenger client's paint editor view (app.task.BaseLockableView) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.task;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.telegram.messenger.DispatchQueue;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.Components.t21;

public class BaseLockableView extends FrameLayout {
    public t21 tooltip;
    /** The request being waited for, if any. */
    public Object pendingRequest;
    public final DispatchQueue queue = new DispatchQueue("paintQueue");
    public View dimView;
    public int currentAccount = UserConfig.selectedAccount;
    public final MenuLayout menuLayout;
    public Runnable pendingAction;
    public final RenderView renderView = new RenderView();
    public boolean brushChanged;
    public final SliderControl brushSlider = new SliderControl();

    public void setBrush(app.colorpicker.Brush brush) {
        renderView.currentBrush = brush;
    }

    public BaseLockableView(Context context) {
        super(context);
        menuLayout = new MenuLayout(context);
        addView(menuLayout);
    }

    /** Runs and clears the pending action. */
    public static void runPending(BaseLockableView view) {
        Runnable action = view.pendingAction;
        view.pendingAction = null;
        if (action != null) {
            action.run();
        }
    }

    /** The vertical menu the brush entries are added to. */
    public static class MenuLayout extends LinearLayout {
        public MenuLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public void addItem(View item, ViewGroup.LayoutParams params) {
            addView(item, params);
        }
    }
}
