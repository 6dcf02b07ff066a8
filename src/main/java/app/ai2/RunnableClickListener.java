/*
 * Adapts a Runnable to a view click listener. Every branch of the switch on action, including the
 * default, calls task.run(), so the action value never changes what a click does. task must be
 * non-null by the time a click arrives.
 */
package app.ai2;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {
    public final int action;
    public final Runnable task;

    public RunnableClickListener(int action, Runnable task) {
        this.action = action;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.task.run();
                return;
            case 1:
                this.task.run();
                return;
            case 2:
                this.task.run();
                return;
            case 3:
                this.task.run();
                return;
            case 4:
                this.task.run();
                return;
            case 5:
                this.task.run();
                return;
            case 6:
                this.task.run();
                return;
            case 7:
                this.task.run();
                return;
            default:
                this.task.run();
                return;
        }
    }
}
