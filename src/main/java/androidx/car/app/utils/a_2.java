package androidx.car.app.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.d2_2;

import androidx.car.app.IOnDoneCallback;

import agents.AgentBrowserView;
import agents.AgentLabel;
import agents.AgentMarket;
import agents.AgentsFragment;
import app.ai4.ChatStore;
import app.ai4.Conversation;

/**
 * Merged handler of the fork filed under a library package name; {@code kind} picks the role.
 * 15: the "Delete agent" confirmation button: removes the custom agent, its pin and its chat,
 * then runs the completion.
 * 16: the agents screen's Mine/Market tabs: tab 1 shows the market browser over the list.
 * Also the car-app library's success reporter (callback, result, name, index): run() hands the
 * result to the done callback (this part was a stand-in in stubs/ before; one class here).
 */
public final class a_2 implements d2_2, Utilities.Callback<Object>, Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public a_2(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /** The car-app library's success reporter: done callback, result, call name, index. */
    public a_2(IOnDoneCallback callback, Object result, String name, int index) {
        this.kind = -1;
        this.target = callback;
        this.payload = result;
        this.extra = name;
    }

    @Override
    public void run() {
        if (kind == -1) {
            ((IOnDoneCallback) target).onSuccess(payload);
        }
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        switch (kind) {
            case 15: {
                BaseFragment fragment = (BaseFragment) target;
                AgentLabel agent = (AgentLabel) payload;
                int account = fragment.getCurrentAccount();
                java.util.ArrayList<AgentLabel> agents = AgentMarket.loadCustomAgents(account);
                for (int i = agents.size() - 1; i >= 0; i--) {
                    if (agents.get(i).name.equals(agent.name)) {
                        agents.remove(i);
                    }
                }
                AgentMarket.saveCustomAgents(account, agents);
                AgentMarket.setPinnedAgent(account, agent.name, false);
                ChatStore store = ChatStore.getInstance(account);
                String key = "agent:" + agent.name;
                for (Conversation c : new java.util.ArrayList<>(store.conversations)) {
                    if (key.equals(c.key)) {
                        store.deleteConversation(c.id);
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (extra != null) {
                    ((Runnable) extra).run();
                }
                return;
            }
        }
    }

    /** Kind 16: a tab was selected (0 Mine, 1 Market). */
    @Override
    public void run(Object arg) {
        switch (kind) {
            case 16: {
                AgentsFragment fragment = (AgentsFragment) target;
                Context context = (Context) payload;
                FrameLayout root = (FrameLayout) extra;
                int tab = (Integer) arg;
                if (tab == 1) {
                    if (fragment.controller == null) {
                        fragment.controller = new AgentBrowserView(context, fragment);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
                        lp.topMargin = AndroidUtilities.dp(44);
                        root.addView(fragment.controller, lp);
                    }
                    fragment.controller.setVisibility(View.VISIBLE);
                    fragment.listView.setVisibility(View.GONE);
                } else {
                    if (fragment.controller != null) {
                        fragment.controller.setVisibility(View.GONE);
                    }
                    fragment.listView.setVisibility(View.VISIBLE);
                    fragment.refreshItems();
                }
                return;
            }
        }
    }
}
