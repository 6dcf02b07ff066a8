package callbacks;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

import agents.AgentEditFragment;
import agents.AgentMarket;
import agents.AgentSlot;
import agents.AgentsFragment;

import app.community.AddToCommunitySheet;

/**
 * Merged list tap listener; {@code kind} picks the role.
 * 9: the agents list: an agent row opens its chat, the "New agent" row opens the editor.
 * 2: the add-to-community sheet: the two option rows after the header pick unchecked/checked.
 */
public final class ItemClickListener implements RecyclerListView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 2: {
                AddToCommunitySheet sheet = (AddToCommunitySheet) target;
                if (position == sheet.itemOffset + 1) {
                    sheet.setChecked(false);
                } else if (position == sheet.itemOffset + 2) {
                    sheet.setChecked(true);
                }
                return;
            }
            case 9: {
                AgentsFragment fragment = (AgentsFragment) target;
                if (position < 0 || position >= fragment.items.size()) {
                    return;
                }
                AgentSlot slot = fragment.items.get(position);
                if (slot.position == 1) {
                    AgentMarket.openAgent(fragment, slot.agent);
                } else if (slot.position == 2) {
                    fragment.presentFragment(new AgentEditFragment(null));
                }
                return;
            }
        }
    }
}
