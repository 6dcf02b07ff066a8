/*
 * Builds and fills the agents screen's rows from the fragment's items list, where each AgentSlot's
 * position field is read as a row type, not as an index. The count, each row's type and the bind
 * step all read fragment.items directly, so every call sees whatever that list holds at that
 * moment. Agent rows get their title, description, avatar and menu button at bind time, while
 * header, add and spacer rows are styled when they are created.
 */
package adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.zm0;

import agents.AgentItemView2;
import agents.AgentLabel;
import agents.AgentSlot;
import agents.AgentsFragment;
import app.ai3.AiErrorMessages;

import n4.i1_2;

/**
 * The agents screen's list: section headers (slot 0), agent rows with a menu button (1), the
 * "New agent" row (2) and section ends (3). Agent rows and the add row are tappable.
 */
public final class AgentsAdapter extends zm0 {
    /**
     * Supplies the items list, the themed colors and the agent menu that a row's menu button
     * opens.
     */
    public final AgentsFragment fragment;
    public final Context context;
    public final int kind;

    public AgentsAdapter(AgentsFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public int h() {
        // The row count is the size of the fragment's items list.
        return fragment.items.size();
    }

    @Override
    public int j(int position) {
        // The slot's position field is returned as the row type, so a slot whose position is 1 is
        // built and bound as an agent row.
        return fragment.items.get(position).position;
    }

    @Override
    public boolean D(i1_2 holder) {
        // The type the holder was built with is the fallback when its adapter position is -1 or
        // past the end of the list.
        int type = holder.getItemViewType();
        // When the position is in range, the type is read again from the slot that is there now.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < fragment.items.size()) {
            type = j(holder.getAdapterPosition());
        }
        return type == 1 || type == 2;
    }

    @Override
    public i1_2 x(ViewGroup parent, int viewType) {
        View view;
        // Any type other than 0, 1 or 2, including the section end 3, falls to the default case
        // and becomes a blank 12dp spacer.
        switch (viewType) {
            case 0: {
                TextView header = new TextView(context);
                header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                header.setTypeface(AndroidUtilities.bold());
                header.setTextColor(fragment.getThemedColor(Theme.gc));
                header.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(15), AndroidUtilities.dp(21), AndroidUtilities.dp(6));
                header.setBackgroundColor(fragment.getThemedColor(Theme.d6));
                view = header;
                break;
            }
            case 1:
                view = new AgentItemView2(fragment, context);
                view.setBackgroundColor(fragment.getThemedColor(Theme.d6));
                break;
            case 2: {
                TextView add = new TextView(context);
                add.setText("＋  " + AiErrorMessages.localize("创建智能体", "New agent"));
                add.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                add.setTextColor(fragment.getThemedColor(Theme.gc));
                add.setGravity(Gravity.CENTER_VERTICAL);
                add.setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);
                add.setMinHeight(AndroidUtilities.dp(48));
                add.setBackgroundColor(fragment.getThemedColor(Theme.d6));
                view = add;
                break;
            }
            default:
                view = new View(context);
                view.setMinimumHeight(AndroidUtilities.dp(12));
                break;
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so every row spans the list.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new i1_2(view);
    }

    @Override
    public void v(i1_2 holder, int position) {
        AgentSlot slot = fragment.items.get(position);
        // Types 2 and 3 bind nothing, because the add row's text is set when it is created and the
        // spacer has no content.
        switch (slot.position) {
            case 0:
                ((TextView) holder.a).setText(slot.key);
                return;
            case 1: {
                AgentItemView2 row = (AgentItemView2) holder.a;
                AgentLabel agent = slot.agent;
                row.titleView.setText(agent.displayName());
                // Only agents with isLocalized set choose between the two descriptions through
                // localize; other agents show localizedDescription as it is.
                String description = agent.isLocalized
                        ? AiErrorMessages.localize(agent.localizedDescription, agent.fallbackDescription) : agent.localizedDescription;
                row.subtitleView.setText(description);
                row.avatar.text = agent.initial();
                row.avatar.color = agent.color;
                // Redraws the avatar so that the new letter and color set on the line before are
                // drawn.
                row.avatar.invalidateSelf();
                // The listener is set again on every bind, so a recycled row opens the menu for
                // the agent it now shows.
                row.menuView.setOnClickListener(v -> fragment.showAgentMenu(row, agent));
                return;
            }
        }
    }
}
