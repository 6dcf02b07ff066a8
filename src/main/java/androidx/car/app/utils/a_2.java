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
public final class a_2 implements d2_2, Utilities.Callback<Object>, Runnable, app.ai.AttachCallback {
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

    /**
     * An AI-writing preset (kind 12): rewrites the whole input with the "writing" task and the
     * preset id as effect, puts the result in the input (undoable) and shows the done text with
     * an undo button above the input.
     */
    public a_2(String presetId, String doneTitle, String doneText) {
        this.kind = 12;
        this.target = presetId;
        this.payload = doneTitle;
        this.extra = doneText;
    }

    @Override
    public void attach(app.ai.AiComposeHost host) {
        if (kind != 12) {
            return;
        }
        app.ai.AiComposeController controller = (app.ai.AiComposeController) host;
        String text = controller.inputField.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        Context context = controller.fragment.getParentActivity();
        String doneTitle = (String) payload;
        String doneText = (String) extra;
        app.ai3.AiClient.getInstance().runChatTask(context, "writing", (String) target, null,
                java.util.Collections.singletonList(app.ai3.ChatMessage.userMessage(text)), false,
                new app.ai3.AiStreamListener() {
                    @Override
                    public void onDelta(String textPart) {
                    }

                    @Override
                    public void onDone(String fullText) {
                        if (fullText == null || fullText.trim().isEmpty()) {
                            return;
                        }
                        host.setInputText(fullText.trim(), true);
                        if (context == null) {
                            return;
                        }
                        // A bar above the input: the done text, "Undo" (puts the old text back
                        // and closes the bar) and "✕".
                        android.widget.LinearLayout bar = new android.widget.LinearLayout(context);
                        android.widget.TextView label = new android.widget.TextView(context);
                        label.setText(app.ai3.AiErrorMessages.localize(doneTitle, doneText));
                        bar.addView(label, new android.widget.LinearLayout.LayoutParams(0, -2, 1f));
                        android.widget.TextView undo = new android.widget.TextView(context);
                        undo.setText(app.ai3.AiErrorMessages.localize("撤销", "Undo"));
                        undo.setOnClickListener(new app.folders.ClickDispatcher(5, controller, bar));
                        bar.addView(undo);
                        android.widget.TextView close = new android.widget.TextView(context);
                        close.setText("  ✕");
                        close.setOnClickListener(new app.folders.ClickDispatcher(6, controller, bar));
                        bar.addView(close);
                        bar.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
                        host.attachView(bar);
                    }

                    @Override
                    public void onError2(app.ai3.LuckgramAiError error) {
                        if (context != null && !"cancelled".equals(error.code) && !"consent_denied".equals(error.code)) {
                            android.widget.Toast.makeText(context, error.toUserMessage(), android.widget.Toast.LENGTH_SHORT).show();
                        }
                    }
                });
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
        } else if (kind == 11) {
            // The features screen's account self-test: GET /v1/me, the reply object or the error
            // goes to the callback in extra.
            app.ai3.AiClient client = (app.ai3.AiClient) target;
            app.ai3.CancelHandle handle = (app.ai3.CancelHandle) payload;
            app.ai3.AiResultCallback callback = (app.ai3.AiResultCallback) extra;
            try (app.ai3.HttpResponse response = client.requestWithAuthRetry(handle, "GET", "/v1/me", null, null, "application/json", null)) {
                if (response.statusCode >= 300) {
                    throw new app.ai3.AiApiException(app.ai3.AiClient.readError(response));
                }
                org.json.JSONObject me = new org.json.JSONObject(app.ai3.AiClient.readAll(response.body));
                AndroidUtilities.runOnUIThread(() -> callback.onResult(me));
            } catch (app.ai3.AiApiException e) {
                app.ai3.AiClient.postCallback(new app.callbacks.ErrorCallback(callback, 18), e.error);
            } catch (Exception e) {
                app.ai3.AiClient.postCallback(new app.callbacks.ErrorCallback(callback, 18),
                        new app.ai3.LuckgramAiError(e instanceof java.io.IOException ? "network_error" : "upstream_unavailable", 0));
            }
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
                    if (agents.get(i).id.equals(agent.id)) {
                        agents.remove(i);
                    }
                }
                AgentMarket.saveCustomAgents(account, agents);
                AgentMarket.setPinnedAgent(account, agent.id, false);
                ChatStore store = ChatStore.getInstance(account);
                String key = "agent:" + agent.id;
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
