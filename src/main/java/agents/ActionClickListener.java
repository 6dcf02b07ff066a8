package agents;

import android.view.View;

import app.ui.extras.DelayedTask;

// Click listener for AgentEditFragment: action 0 selects the tapped color
// swatch, any other action asks to delete the agent.
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final AgentEditFragment owner;

    public ActionClickListener(AgentEditFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                AgentEditFragment owner = this.owner;
                // Swatch tags are Integer colors set by AgentEditFragment. Any other tag type
                // fails on unboxing.
                owner.selectedColor = (Integer) v.getTag();
                owner.updateSwatches();
                return;
            default:
                AgentEditFragment fragment = this.owner;
                // Deletion always goes through the confirmation dialog. The DelayedTask is handed
                // to it as the completion.
                AgentEditFragment.confirmDelete(fragment, fragment.draft, new DelayedTask(fragment, 22));
                return;
        }
    }
}
