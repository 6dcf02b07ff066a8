/*
 * Shows one agent's detail page: avatar, name with Pro badge, author and user count, description,
 * example prompts, a warning line and a start-chat button. onFragmentCreate may swap the passed
 * agent for a cached market copy, then starts a background GET for that agent and keeps its handle
 * so onFragmentDestroy can cancel it. refresh copies the agent and the unavailable flag into the
 * views; it runs at the end of createView and on each resume, and does nothing before the views
 * exist. run hands the agent to AgentMarket.openMarketAgent unless it is unavailable or null.
 */
package agents;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;
import app.folders.FragmentActionListener;
import app.pro.ProStatusCache;
import app.ui.callback.BaseLockableView;
import app.util.ViewLayoutParams;
import app.voice.ClickAction;

import market.MarketCache;

import app.views.ViewFactory;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import buttons.ProceedButton;

import api.ApiResponse;

public final class AgentDetailFragment extends BaseFragment implements Runnable {

    /**
     * Can be replaced by the cached copy in onFragmentCreate; refresh and run always read this
     * field, so they see whichever object is current.
     */
    public Agent agent;
    /**
     * The same drawable instance is kept for the fragment's life; refresh changes its color and
     * text and calls invalidateSelf so the ImageView redraws it.
     */
    public final LetterAvatarDrawable avatarDrawable = new LetterAvatarDrawable();
    public boolean unavailable;
    /**
     * Handle returned by runInBackground; stays null if onFragmentCreate never ran, which is why
     * onFragmentDestroy checks it.
     */
    public CancelHandle request;

    public TextView nameView;
    public TextView proBadgeView;
    public TextView metaView;
    public TextView descriptionView;
    public TextView examplesTitle;
    public LinearLayout examplesContainer;
    public TextView warningView;
    public ProceedButton startChatButton;

    public AgentDetailFragment(Agent agent) {
        super(null);
        this.agent = agent;
    }

    @Override
    public boolean onFragmentCreate() {
        // Look the agent up in the cached market data, first in the details map,
        // then in the agent list.
        MarketCache cache = AgentMarket.getMarketCache(currentAccount);
        String id = agent.id;
        // optJSONObject yields null when there is no "details" key or it is not an object, which
        // is the null branch below.
        JSONObject details = ((JSONObject) cache.data).optJSONObject("details");
        Agent indexed;
        if (details == null) {
            indexed = null;
        } else {
            // details.optJSONObject(id) yields null when the id has no object entry; whatever
            // parseMarketAgent returns for that decides whether the list scan below runs.
            indexed = AgentMarket.parseMarketAgent(details.optJSONObject(id));
        }
        if (indexed == null) {
            ArrayList agents = cache.listAgents();
            // Linear scan; the first listed agent with an equal id wins. Each listed agent needs a
            // non-null id, since equals is called on it.
            for (int i = 0; i < agents.size(); i++) {
                Agent candidate = (Agent) agents.get(i);
                if (candidate.id.equals(id)) {
                    indexed = candidate;
                    break;
                }
            }
        }
        // The cached copy replaces the passed agent only when the passed one has no examples; e.g.
        // an agent carrying only an id is swapped, one that already has examples is kept even if
        // the cache has a match.
        if (indexed != null && agent.examples.isEmpty()) {
            agent = indexed;
        }

        // Fetch the full agent details.
        int account = currentAccount;
        BaseLockableView callback = new BaseLockableView(this, 10);
        // The agent id is passed through urlEncode before it goes into the path; the id is read
        // after the swap above, so it belongs to whichever agent is now current.
        request = AiClient.getInstance().runInBackground("GET", "/v1/agents/" + AgentMarket.urlEncode(agent.id), null,
                new ApiResponse(callback, account, 11));
        return super.onFragmentCreate();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(AiErrorMessages.localize("智能体", "Agent"));
        actionBar.setActionBarMenuOnItemClick(new FragmentActionListener(this, 14));

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(getThemedColor(Theme.d6));
        // refresh treats a non-null fragmentView as the sign that every view field exists; it
        // becomes non-null here before the others are built, which works only because refresh is
        // first called after all of them are.
        fragmentView = root;

        ScrollView scrollView = new ScrollView(context);
        LinearLayout content = ViewFactory.createLinearLayout(context, LinearLayout.VERTICAL, Gravity.CENTER_HORIZONTAL);
        content.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(24),
                AndroidUtilities.dp(20), AndroidUtilities.dp(24));
        scrollView.addView(content);
        root.addView(scrollView, ViewLayoutParams.frameParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 80, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP));

        ImageView avatar = new ImageView(context);
        avatar.setImageDrawable(avatarDrawable);
        content.addView(avatar, ViewLayoutParams.linearParamsGravityOnly(88, 88, Gravity.CENTER_HORIZONTAL));

        LinearLayout nameRow = ViewFactory.createLinearLayout(context, LinearLayout.HORIZONTAL, Gravity.CENTER);
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        nameView.setTypeface(AndroidUtilities.bold());
        nameView.setTextColor(getThemedColor(Theme.G6));
        nameView.setGravity(Gravity.CENTER);
        nameRow.addView(nameView, ViewLayoutParams.linearParamsGravityOnly(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        proBadgeView = AgentBrowserView.createProBadge(context);
        nameRow.addView(proBadgeView, ViewLayoutParams.linearParamsGravityIntMargins(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL, 8, 0, 0, 0));
        content.addView(nameRow, ViewLayoutParams.linearParamsMargins(0, 14, 0, 0,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        metaView = new TextView(context);
        metaView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        metaView.setTextColor(getThemedColor(Theme.y6));
        metaView.setGravity(Gravity.CENTER);
        descriptionView = ViewFactory.addAndCreateTextView(content, metaView, ViewLayoutParams.linearParamsMargins(0, 6, 0, 0,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), context);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        descriptionView.setTextColor(getThemedColor(Theme.G6));
        descriptionView.setGravity(Gravity.CENTER);
        descriptionView.setLineSpacing(AndroidUtilities.dp(2), 1.0f);

        examplesTitle = ViewFactory.addAndCreateTextView(content, descriptionView, ViewLayoutParams.linearParamsMargins(0, 14, 0, 0,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), context);
        examplesTitle.setText(AiErrorMessages.localize("可以这样问", "Try asking"));
        examplesTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        examplesTitle.setTypeface(AndroidUtilities.bold());
        examplesTitle.setTextColor(getThemedColor(Theme.L6));
        content.addView(examplesTitle, ViewLayoutParams.linearParamsMargins(0, 24, 0, 8,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        examplesContainer = new LinearLayout(context);
        examplesContainer.setOrientation(LinearLayout.VERTICAL);
        content.addView(examplesContainer, ViewLayoutParams.linearParamsSized(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        warningView = new TextView(context);
        warningView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        warningView.setTextColor(getThemedColor(Theme.y6));
        warningView.setGravity(Gravity.CENTER);
        content.addView(warningView, ViewLayoutParams.linearParamsMargins(0, 16, 0, 0,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        startChatButton = new ProceedButton(context, getResourceProvider(), true);
        startChatButton.setOnClickListener(new ClickAction(this, 25));
        // The button is the last child of the FrameLayout root, so it is drawn above the scroll
        // view wherever they overlap.
        root.addView(startChatButton, ViewLayoutParams.frameParamsWithMargins(
                48, 16, 0, 16, 16, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM));

        // The first refresh has to happen here; any earlier call returned at the fragmentView
        // check.
        refresh();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats on each resume, so a Pro status change or agent change made while the page was
        // hidden shows up in the badge, warning and button.
        refresh();
    }

    @Override
    public void onFragmentDestroy() {
        // The handle from onFragmentCreate is cancelled before the base class tears down.
        if (request != null) request.cancel();
        super.onFragmentDestroy();
    }

    public void refresh() {
        // Before createView this returns without touching any view field.
        if (fragmentView == null) return;
        boolean zh = AiErrorMessages.isChineseLocale();
        int color = agent.color;
        String avatarText = agent.avatarText(zh);
        avatarDrawable.color = color;
        avatarDrawable.text = avatarText;
        avatarDrawable.invalidateSelf();
        nameView.setText(agent.name.localize(zh));
        // GONE removes the badge from the row's layout, so a free agent's name stays centered
        // alone.
        proBadgeView.setVisibility(agent.proOnly ? View.VISIBLE : View.GONE);

        // The default author value from Agent gets a localized built-in label; any other author
        // string is shown as is.
        String author = "luckgram".equals(agent.author)
                ? AiErrorMessages.localize("Luckgram 官方", "By Luckgram") : agent.author;
        // Builds "author · count", with the count text formatted by AgentMarket for the current
        // locale.
        metaView.setText(author + " · " + AgentMarket.formatUserCount(agent.userCount, zh));

        descriptionView.setText(agent.description.localize(zh));

        // Show at most three example prompts.
        examplesContainer.removeAllViews();
        // Caps the chips at three: five examples give three chips, none gives no chips and hides
        // the title. The container is cleared first, so repeated refreshes do not stack chips.
        int count = Math.min(3, agent.examples.size());
        examplesTitle.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < count; i++) {
            TextView chip = new TextView(getParentActivity());
            chip.setText(((LocalizedText) agent.examples.get(i)).localize(zh));
            chip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            chip.setTextColor(getThemedColor(Theme.G6));
            chip.setPadding(AndroidUtilities.dp(14), AndroidUtilities.dp(10),
                    AndroidUtilities.dp(14), AndroidUtilities.dp(10));
            // Each chip gets its own GradientDrawable background with 12dp corners.
            GradientDrawable rounded = new GradientDrawable();
            rounded.setCornerRadius(AndroidUtilities.dp(12));
            rounded.setColor(getThemedColor(Theme.e7));
            chip.setBackground(rounded);
            examplesContainer.addView(chip, ViewLayoutParams.linearParamsMargins(0, 0, 0, 8,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        boolean pro = ProStatusCache.isProActive();
        // Locked only for a Pro-only agent while Pro is not active; the agent null check also
        // guards this line.
        boolean locked = agent != null && agent.proOnly && !pro;
        // The unavailable notice takes precedence: an unavailable Pro-only agent shows only that
        // notice, not the Pro message.
        if (unavailable) {
            warningView.setText(AiErrorMessages.localize("这个智能体已下架。", "This agent is no longer available."));
            warningView.setVisibility(View.VISIBLE);
        } else if (locked) {
            warningView.setText(AiErrorMessages.localize("Luckgram Pro 专享，升级后即可聊天。",
                    "Available with Luckgram Pro."));
            warningView.setVisibility(View.VISIBLE);
        } else {
            warningView.setVisibility(View.GONE);
        }
        startChatButton.setButtonText(AiErrorMessages.localize("开始聊天", "Start chat"), false, true);
        // Only unavailable disables the button and dims it to half alpha; a locked agent keeps it
        // enabled.
        startChatButton.setEnabled(!unavailable);
        startChatButton.setAlpha(unavailable ? 0.5f : 1f);
    }

    /** "Start chat": opens the agent's chat (openMarketAgent shows the Pro gate when needed). */
    @Override
    public void run() {
        // Does nothing for an unavailable or null agent.
        if (unavailable || agent == null) {
            return;
        }
        AgentMarket.openMarketAgent(this, agent);
    }
}
