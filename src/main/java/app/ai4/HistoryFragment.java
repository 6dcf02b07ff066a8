/*
 * A screen listing the current account's conversations that have messages, backed by ChatStore.
 * onFragmentCreate registers the fragment as a store listener and fills items, and createView
 * builds the list and the empty view. After that, each store change calls reloadList through
 * notifyListeners, and onFragmentDestroy unregisters. Deleting from here goes through the store,
 * and the store's listener callback then refreshes this list.
 */
package app.ai4;

import app.callbacks.ClickCallback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ai3.AiErrorMessages;

import app.ui.extras.ThemeAdapter;

import app.callbacks2.TelegramCallbackAdapter;

import recycler.WrapContentLayoutManager;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.web.x1_2;
import org.telegram.ui.z51;

import app.util.ViewLayoutParams;

public final class HistoryFragment extends BaseFragment implements FeedImage {
    public final x1_2 host;
    public final ArrayList<Conversation> items = new ArrayList<>();

    public RecyclerListView recyclerView;

    /** Shows an empty-state view when no conversations are available. */
    public TextView emptyView;

    public HistoryFragment(x1_2 chat) {
        super(null);
        host = chat;
    }

    /**
     * No direct list update is needed, because deleteConversation calls notifyListeners, which
     * reloads this fragment while it is registered.
     */
    public static void deleteConversation(HistoryFragment fragment, Conversation conversation) {
        ChatStore storage = ChatStore.getInstance(fragment.currentAccount);
        storage.deleteConversation(conversation.id);
    }

    // Reloads the non-empty conversations and refreshes the list and empty view.
    public final void reloadList() {
        // items is replaced wholesale from getRecentConversations, so conversations with no
        // messages never appear.
        items.clear();
        items.addAll(
                ChatStore.getInstance(currentAccount).getRecentConversations());
        // The null checks matter because onFragmentCreate calls this before createView has made
        // the views; that first call only fills items.
        RecyclerView list = recyclerView;
        if (list != null
                && list.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(AiErrorMessages.localize(
                "历史对话", "Chat history"));
        actionBar.setActionBarMenuOnItemClick(new z51(this, 12));

        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(getThemedColor(Theme.d6));
        fragmentView = layout;

        recyclerView = new RecyclerListView(context, null);
        recyclerView.setLayoutManager(new WrapContentLayoutManager());
        recyclerView.setAdapter(new ThemeAdapter(this, 6));
        recyclerView.setOnItemClickListener(new ClickCallback(this, 10));
        recyclerView.setOnItemLongClickListener(new TelegramCallbackAdapter(this, 17));
        layout.addView(recyclerView, ViewLayoutParams.frameParamsHeight(-1f, -1));

        emptyView = new TextView(context);
        emptyView.setText(AiErrorMessages.localize(
                        "还没有对话", "No chats yet"));
        emptyView.setTextSize(1, 15f);
        emptyView.setTextColor(getThemedColor(Theme.y6));
        emptyView.setGravity(Gravity.CENTER);
        layout.addView(emptyView, ViewLayoutParams.frameParamsHeight(-1f, -1));
        // items was already filled in onFragmentCreate, so the empty view starts in the right
        // state.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        return fragmentView;
    }

    @Override
    public boolean onFragmentCreate() {
        java.util.List<FeedImage> listeners = ChatStore.getInstance(currentAccount).listeners;
        // The contains check keeps a single registration, so one store change never reloads this
        // fragment twice.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
        reloadList();
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        // Unregistering stops notifyListeners from reloading a fragment that has been destroyed.
        ChatStore.getInstance(currentAccount).listeners.remove(this);
        super.onFragmentDestroy();
    }
}
