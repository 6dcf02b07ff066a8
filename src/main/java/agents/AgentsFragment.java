/*
 * Lists the account's agents in one RecyclerListView as a flat list of AgentSlot rows and offers
 * per-agent actions. refreshItems rebuilds that list in up to three sections (presets, custom
 * agents and used market agents) and then notifies the adapter. createView, onResume and each
 * action call it, so the list follows stored state. showAgentMenu builds a popup whose entries
 * depend on the agent's agentRef and isLocalized. The static helpers change pins, used agents and
 * conversations through AgentMarket and ChatStore before refreshing. With the market enabled,
 * createView also adds a two-tab bar above the list, and onFragmentDestroy cancels the
 * controller's pending work.
 */
package agents;

import app.folders.FragmentActionListener;
import adapters.AgentsAdapter;
import app.ai3.AiErrorMessages;
import callbacks.ItemClickListener;
import callbacks.TabSelectRunnable;
import callbacks.TogglePinnedClickListener;
import app.ai4.ChatStore;
import app.callbacks2.TelegramCallbackAdapter;
import app.task.TabClickListener;
import app.util.ViewLayoutParams;
import app.views.ViewFactory;
import recycler.WrapContentLayoutManager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.z80;
import org.telegram.ui.mi_2;

public final class AgentsFragment extends BaseFragment {

    /**
     * Rebuilt from scratch by refreshItems; type 0 slots carry a title, type 1 slots an agent, and
     * types 2 and 3 carry neither.
     */
    public final ArrayList<AgentSlot> items = new ArrayList<>();
    public RecyclerListView listView;
    /**
     * May stay null; onResume and onFragmentDestroy check it before use.
     */
    public AgentBrowserView controller;

    public AgentsFragment() {
        super(null);
    }

    public void refreshItems() {
        // Clearing first makes each call a full rebuild. Example: 3 presets, 2 custom agents and
        // no market agents give 10 slots: header, 3 agents, type 3; then header, 2 agents, add
        // slot, type 3.
        items.clear();

        // ━━━ 热门智能体 ━━━
        items.add(new AgentSlot(0, AiErrorMessages.localize("热门智能体", "Popular agents"), null));
        for (var agent : AgentMarket.presetAgents())
            items.add(new AgentSlot(1, null, agent));
        items.add(new AgentSlot(3, null, null));

        // ━━━ 我的 ━━━
        items.add(new AgentSlot(0, AiErrorMessages.localize("我的智能体", "My agents"), null));
        for (var agent : AgentMarket.loadCustomAgents(currentAccount))
            items.add(new AgentSlot(1, null, agent));
        items.add(new AgentSlot(2, null, null)); // add button
        items.add(new AgentSlot(3, null, null));

        // ━━━ 市场 ━━━
        var marketAgents = new ArrayList<AgentLabel>();
        // With the market disabled, or no used agents, marketAgents stays empty and the whole
        // section, header included, is left out.
        if (AgentMarket.isMarketEnabled()) {
            for (var agent : AgentMarket.loadUsedAgents(currentAccount))
                marketAgents.add(AgentMarket.marketToAgent(agent));
        }
        if (!marketAgents.isEmpty()) {
            items.add(new AgentSlot(0, AiErrorMessages.localize("来自市场", "From the market"), null));
            for (var agent : marketAgents)
                items.add(new AgentSlot(1, null, agent));
            items.add(new AgentSlot(3, null, null));
        }

        // Before createView assigns listView only items is rebuilt; once the adapter exists, l()
        // is called on it.
        if (listView != null && listView.getAdapter() != null)
            listView.getAdapter().l();
    }

    /**
     * Stores the opposite of the current state under a.id. This is the same key showAgentMenu
     * reads to decide which pin label to show.
     */
    public static void toggleAgentPinned(AgentsFragment fragment, AgentLabel a, boolean isPinned) {
        AgentMarket.setPinnedAgent(fragment.currentAccount, a.id, !isPinned);
        // Rebuilds items so the list and the next menu read the new pin state.
        fragment.refreshItems();
    }

    // ═══════════ Actions ═══════════

    public static void removeFromMyAgents(AgentsFragment fragment, AgentLabel a) {
        int currentAccount = fragment.currentAccount;
        // a must carry a non-null agentRef or myAgent.id throws; showAgentMenu offers the remove
        // entry only when agentRef is set.
        var myAgent = a.agentRef;
        // Remove from agents list
        var usedAgents = AgentMarket.loadUsedAgents(currentAccount);
        var filtered2 = new ArrayList<Agent>();
        // Every used agent with a matching id is dropped, duplicates included; if none match, the
        // saved list has the same contents.
        for (var ag : usedAgents) if (!ag.id.equals(myAgent.id)) filtered2.add(ag);
        AgentMarket.saveUsedAgents(currentAccount, filtered2);
        // Remove from pinned
        AgentMarket.setPinnedAgent(currentAccount, "market:" + myAgent.id, false);
        // Delete all conversations for this agent
        var cs = ChatStore.getInstance(currentAccount);
        String ak = mi_2.l("market:", myAgent.id);
        // Conversations are matched by exact equality with the key mi_2.l builds from the prefix
        // and the agent id.
        for (var c : cs.getRecentConversations()) if (ak.equals(c.key)) cs.deleteConversation(c.id);
        fragment.refreshItems();
    }

    /** Context menu for an agent slot. */
    public void showAgentMenu(View v, AgentLabel a) {
        var popup = z80.H(this, v);
        // These two flags pick the optional entries: remove needs an agentRef, while edit and
        // delete need a non-localized agent, so a localized agent with an agentRef gets open, pin
        // and remove.
        boolean myAgent = a.agentRef != null;
        boolean presetAgent = a.isLocalized;

        // Open chat
        popup.c(R.drawable.msg_discussion, AiErrorMessages.localize("开始对话", "Open chat"), new AgentClickTask(this, a, 1), false);
        // Toggle pinned
        boolean isPinned = AgentMarket.loadPinnedAgents(currentAccount).contains(a.id);
        popup.c(isPinned ? R.drawable.msg_unpin : R.drawable.msg_pin, AiErrorMessages.localize(isPinned ? "从聊天列表移除" : "添加到聊天列表", isPinned ? "Remove from chat list" : "Add to chat list"), new TogglePinnedClickListener(this, a, isPinned, 7), false);
        // The last argument is true only for the two delete entries.
        if (myAgent) popup.c(R.drawable.msg_delete, AiErrorMessages.localize("从「我的」移除", "Remove from My agents"), new AgentClickTask(this, a, 2), true);
        if (!presetAgent) {
            popup.c(R.drawable.msg_edit, AiErrorMessages.localize("编辑", "Edit"), new AgentClickTask(this, a, 3), false);
            popup.c(R.drawable.msg_delete, AiErrorMessages.localize("删除", "Delete"), new AgentClickTask(this, a, 0), true);
        }
        popup.Z();
    }

    // ═══════════ ActionBarView ═══════════

    @Override
    public View createView(Context ctx) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(AiErrorMessages.localize("智能体", "Agents"));
        actionBar.setActionBarMenuOnItemClick(new FragmentActionListener(this, 16));

        var root = new FrameLayout(ctx);
        root.setBackgroundColor(getThemedColor(Theme.a7));
        fragmentView = root;

        listView = new RecyclerListView(ctx, null);
        var lm = new WrapContentLayoutManager();
        listView.setLayoutManager(lm);
        listView.setAdapter(new AgentsAdapter(this, ctx, 1));
        listView.setOnItemClickListener(new ItemClickListener(this, 9));
        listView.setOnItemLongClickListener(new TelegramCallbackAdapter(this, 8));
        root.addView(listView, ViewLayoutParams.frameParamsHeight(-1.0F, -1));
        // Without the market, no tab bar is added and the list fills the whole root.
        if (AgentMarket.isMarketEnabled()) {
            var onTabSelected = new androidx.car.app.utils.a_2(this, ctx, root, 16);
            int defaultTab = AgentBrowserView.DEFAULT_MODE_ALL;
            LinearLayout tabBar = ViewFactory.createLinearLayout(ctx, 0);
            tabBar.setBackgroundColor(Theme.x0(null, Theme.d6, false));
            tabBar.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(6), AndroidUtilities.dp(12), AndroidUtilities.dp(6));
            var pill = new GradientDrawable();
            pill.setCornerRadius(AndroidUtilities.dp(16));
            pill.setColor(Theme.x0(null, Theme.e7, false));
            var segments = new LinearLayout(ctx);
            segments.setOrientation(LinearLayout.HORIZONTAL);
            segments.setBackground(pill);
            segments.setPadding(AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2));
            tabBar.addView(segments, ViewLayoutParams.linearParamsSized(-1, -1));
            TextView[] tabViews = new TextView[2];
            String[] titles = {AiErrorMessages.localize("我的", "Mine"), AiErrorMessages.localize("市场", "Market")};
            Runnable[] selectTab = new Runnable[2];
            // Both tabs are created in this first loop, so they exist in tabViews before any
            // runnable or listener is built; each TabSelectRunnable gets the whole array.
            for (int i = 0; i < 2; i++) {
                var tab = new TextView(ctx);
                tab.setText(titles[i]);
                tab.setGravity(Gravity.CENTER);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tab.setTypeface(AndroidUtilities.bold());
                tabViews[i] = tab;
                segments.addView(tab, ViewLayoutParams.linearParamsWeight(1.0F, 0, -1));
            }
            for (int i = 0; i < 2; i++) {
                selectTab[i] = new TabSelectRunnable(i, tabViews, 12);
                tabViews[i].setOnClickListener(new TabClickListener(selectTab, i, onTabSelected, 1));
            }
            // Running the first tab's runnable applies index 0's state before the bar is added.
            selectTab[0].run();
            ((android.widget.FrameLayout.LayoutParams) listView.getLayoutParams()).topMargin = AndroidUtilities.dp(44);
            root.addView(tabBar, ViewLayoutParams.frameParamsSized(-1, 44, 48));
        }
        // Called last, so listView exists and its adapter is notified.
        refreshItems();
        return fragmentView;
    }

    @Override
    public void onFragmentDestroy() {
        // Cancels the queued search runnable and any in-flight search and category requests before
        // base teardown; the requests are null-checked because they may not have started.
        if (controller != null) { AndroidUtilities.cancelRunOnUIThread(controller.searchRunnable); if (controller.searchRequest != null) controller.searchRequest.cancel(); if (controller.categoryRequest != null) controller.categoryRequest.cancel(); }
        super.onFragmentDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on each resume picks up pins and agents changed while this screen was hidden;
        // the controller's adapter is refreshed too when present.
        refreshItems();
        if (controller != null) controller.adapter.l();
    }
}
