/*
 * Builds the agent market screen as a vertical stack: a rounded search field with an icon, a
 * horizontally scrolling row of category chips, and a recycler list whose adapter renders the
 * shared `agents` list. The constructor fills the chips and the default list from the account's
 * market cache, then starts the category request and a first agent load. `selectedCategory` and
 * `query` are the filter state that each `loadAgents` call copies at its start. Each load cancels
 * the previous search request and bumps `requestSeq`, and the new sequence number travels with the
 * callback.
 */
package agents;

import app.callbacks.EditorActionListener;
import app.callbacks.SearchTextWatcher;

import app.article.ScrollListener;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.extras.DelayedTask;
import app.ui.extras.ThemeAdapter;

import app.callbacks2.MenuCallback;

import app.folders.ClickDispatcher;

import market.MarketCache;

import app.requests.AgentsCallback;

import recycler.WrapContentLayoutManager;

import api.ApiResponse;

import app.util.ViewLayoutParams;

import app.ai3.AiClient;
import app.ai3.LuckgramAiError;
import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;
import app.ai3.CompletionListener;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// 智能体市场：搜索框 + 分类栏 + 智能体列表。
public final class AgentBrowserView extends LinearLayout {
	public static final int DEFAULT_MODE_ALL = 0;
	public final int currentAccount;
	public final ThemeAdapter adapter = new ThemeAdapter(this, 1);
	public final EditTextBoldCursor searchField;
	public final LinearLayout categoryRow;
	/**
	 * Handle of the in-flight request. `loadCategories` cancels it before replacing it, so this
	 * view keeps at most one category request pending.
	 */
	public CancelHandle categoryRequest;
	public CancelHandle searchRequest;
	/**
	 * Incremented once per `loadAgents` call. The new value is stored in that call's callback as
	 * `sequence`.
	 */
	public int requestSeq;
	/**
	 * Cleared to null at the start of every agent load.
	 */
	public LuckgramAiError pendingState;
	public List categories = new ArrayList();
	/**
	 * The empty string selects the "All" chip and omits the `category` parameter from the request.
	 */
	public String selectedCategory = "";
	public String query = "";
	/**
	 * Continuation token. `refresh` resets it to null so the next load starts from the first page.
	 */
	public String cursor;
	public boolean hasMore;
	/**
	 * Set to true at the start of every load. Nothing in this class clears it.
	 */
	public boolean loading;
	/**
	 * Rows the adapter shows. A reset load clears it and refills it from the cache before the
	 * network reply arrives.
	 */
	public final ArrayList agents = new ArrayList();
	/**
	 * `refresh` removes any queued run of this task from the UI thread before it reloads.
	 */
	public final DelayedTask searchRunnable = new DelayedTask(this, 23);
	public final boolean isRtl = AiErrorMessages.isChineseLocale();

	/**
	 * The cast of `cache.data` requires the market cache to hold a non-null JSONObject. If it does
	 * not, construction fails.
	 */
	public AgentBrowserView(Context context, BaseFragment owner) {
		super(context);
		currentAccount = owner.getCurrentAccount();
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Theme.x0(null, Theme.d6, false));
		searchField = new EditTextBoldCursor(context);
		searchField.setTextSize(1, 16f);
		searchField.setSingleLine(true);
		searchField.setImeOptions(268435459);
		searchField.setHint(AiErrorMessages.localize("\u641c\u7d22\u667a\u80fd\u4f53", "Search agents"));
		searchField.setHintTextColor(Theme.x0(null, Theme.H6, false));
		searchField.setTextColor(Theme.x0(null, Theme.G6, false));
		searchField.setCursorColor(Theme.x0(null, Theme.G6, false));
		searchField.setCursorWidth(1.5f);
		searchField.setPadding(AndroidUtilities.dp(40), 0, AndroidUtilities.dp(12), 0);
		GradientDrawable searchBackground = new GradientDrawable();
		searchBackground.setCornerRadius(AndroidUtilities.dp(18));
		searchBackground.setColor(Theme.x0(null, Theme.e7, false));
		searchField.setBackground(searchBackground);
		FrameLayout searchRow = new FrameLayout(context);
		searchRow.addView(searchField, ViewLayoutParams.frameParamsWithMargins(36f, 12f, 0f, 12f, 0f, -1, 16));
		ImageView searchIcon = new ImageView(context);
		searchIcon.setImageResource(R.drawable.msg_search);
		searchIcon.setScaleType(ImageView.ScaleType.CENTER);
		searchIcon.setColorFilter(Theme.x0(null, Theme.m6, false));
		searchRow.addView(searchIcon, ViewLayoutParams.frameParamsWithMargins(36f, 16f, 0f, 0f, 0f, 36, 19));
		addView(searchRow, ViewLayoutParams.linearParamsSized(-1, 52));
		searchField.addTextChangedListener(new SearchTextWatcher(this, 6));
		searchField.setOnEditorActionListener(new EditorActionListener(this, 2));
		HorizontalScrollView categoryScroll = new HorizontalScrollView(context);
		categoryScroll.setHorizontalScrollBarEnabled(false);
		categoryRow = new LinearLayout(context);
		categoryRow.setOrientation(LinearLayout.HORIZONTAL);
		categoryRow.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
		categoryScroll.addView(categoryRow);
		addView(categoryScroll, ViewLayoutParams.linearParamsSized(-1, 44));
		RecyclerListView recyclerList = new RecyclerListView(context, null);
		WrapContentLayoutManager gridLayoutManager = new WrapContentLayoutManager();
		recyclerList.setLayoutManager(gridLayoutManager);
		recyclerList.setAdapter(adapter);
		recyclerList.setOnItemClickListener(new MenuCallback(2, this, owner));
		recyclerList.setOnItemLongClickListener(new MenuCallback(2, this, owner));
		recyclerList.setOnScrollListener(new ScrollListener(1, this, gridLayoutManager));
		recyclerList.j(new PullToDismissTouchListener(this));
		addView(recyclerList, ViewLayoutParams.linearParamsWeight(1.0F, -1, 0));
		// Seeding from the cache lets the chips and the default page show before any network
		// reply.
		MarketCache cache = AgentMarket.getMarketCache(currentAccount);
		JSONObject body = (JSONObject) cache.data;
		categories = AgentMarket.parseCategories(body.optJSONObject("categories"));
		updateCategoryChips();
		JSONObject lists = body.optJSONObject("lists");
		// The empty key in `lists` holds the page for the "All" category.
		JSONObject defaultList = lists == null ? null : lists.optJSONObject("");
		AgentGroup cachedPage = defaultList == null ? null : AgentMarket.parseMarketPage(defaultList);
		if (cachedPage != null) {
			agents.addAll(cachedPage.items);
		}
		// `refresh` leads to `loadAgents(null)`, which clears the rows seeded just above and fills
		// them again from the same cache before it issues the request.
		loadCategories();
		refresh();
	}

	/**
	 * Static so list rows can reuse the same badge. The text, size and two-colour gradient are
	 * fixed.
	 */
	public static TextView createProBadge(Context context) {
		TextView badge = new TextView(context);
		badge.setText("Pro");
		badge.setTextSize(1, 11f);
		badge.setTypeface(AndroidUtilities.bold());
		badge.setTextColor(-1);
		badge.setPadding(AndroidUtilities.dp(6), AndroidUtilities.dp(1), AndroidUtilities.dp(6), AndroidUtilities.dp(1));
		GradientDrawable badgeBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-8692481, -1745960});
		badgeBackground.setCornerRadius(AndroidUtilities.dp(6));
		badge.setBackground(badgeBackground);
		return badge;
	}

	/**
	 * The chip matching `selectedCategory` gets the highlight colours and bold text. Its click
	 * listener is built with this view and the chip's `categoryId`.
	 */
	public final void addCategoryChip(String categoryId, String label) {
		TextView chip = new TextView(getContext());
		chip.setText(label);
		chip.setTextSize(1, 14f);
		chip.setGravity(17);
		chip.setPadding(AndroidUtilities.dp(14), 0, AndroidUtilities.dp(14), 0);
		boolean isSelected = categoryId.equals(selectedCategory);
		GradientDrawable chipBackground = new GradientDrawable();
		chipBackground.setCornerRadius(AndroidUtilities.dp(15));
		chipBackground.setColor(Theme.x0(null, isSelected ? Theme.Oh : Theme.e7, false));
		chip.setBackground(chipBackground);
		chip.setTextColor(Theme.x0(null, isSelected ? Theme.Sh : Theme.G6, false));
		if (isSelected) {
			chip.setTypeface(AndroidUtilities.bold());
		}
		chip.setOnClickListener(new ClickDispatcher(21, this, categoryId));
		LinearLayout.LayoutParams chipParams = ViewLayoutParams.linearParamsGravityIntMargins(-2, 30, 16, 4, 0, 4, 0);
		categoryRow.addView(chip, chipParams);
	}

	/**
	 * Rebuilds the chip row from scratch, so call it after `categories` or `selectedCategory`
	 * changes. The "All" chip, with id "", always comes first.
	 */
	public final void updateCategoryChips() {
		categoryRow.removeAllViews();
		addCategoryChip("", AiErrorMessages.localize("\u5168\u90e8", "All"));
		// 只显示 order>0 的分类；当前选中的分类即使不满足也保留。
		for (IndexedText category : (List<IndexedText>) categories) {
			// Example: a category with order 0 that is currently selected still gets a chip, so
			// the highlighted choice never disappears from the row.
			if (category.order > 0 || category.id.equals(selectedCategory)) {
				addCategoryChip(category.id, category.text.localize(isRtl));
			}
		}
	}

	/**
	 * A null `continuation` means a reset, replacing the rows; any other value means a following
	 * page. The filters are copied into finals so that later edits to the fields do not change
	 * this request.
	 */
	public final void loadAgents(String continuation) {
		if (searchRequest != null) {
			searchRequest.cancel();
		}
		final int seq = ++requestSeq;
		final boolean reset = continuation == null;
		final String category = selectedCategory;
		final String search = query;
		loading = true;
		pendingState = null;
		final int account = currentAccount;
		if (reset) {
			agents.clear();
			// 重置时先用缓存的市场数据填充：无搜索时取 lists 中该分类的列表，否则按分类与关键词过滤全部智能体。
			MarketCache cache = AgentMarket.getMarketCache(account);
			ArrayList<Agent> snapshot = new ArrayList<>();
			// 分类为空表示全部。
			boolean any = category == null || category.isEmpty();
			boolean useSnapshot = false;
			if (search == null || search.trim().isEmpty()) {
				JSONObject lists = ((JSONObject) cache.data).optJSONObject("lists");
				JSONObject hit = lists == null ? null : lists.optJSONObject(category == null ? "" : category);
				AgentGroup page = hit == null ? null : AgentMarket.parseMarketPage(hit);
				if (page != null) { snapshot = page.items; useSnapshot = true; }
			}
			// Fallback when no cached list was used. It keeps entries of the chosen category, or
			// all entries when the category is empty. A non-empty query must appear, ignoring
			// case, in the Chinese or English name or description. Example: the query " Chat "
			// becomes "chat" and matches an English name "ChatBot".
			if (!useSnapshot) {
				ArrayList<Agent> entries = cache.listAgents();
				for (Agent entry : entries) {
					if (!any && !category.equals(entry.category)) {
						continue;
					}
					String q = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
					if (!q.isEmpty()
						&& !entry.name.chinese.toLowerCase(Locale.ROOT).contains(q)
						&& !entry.name.english.toLowerCase(Locale.ROOT).contains(q)
						&& !entry.description.chinese.toLowerCase(Locale.ROOT).contains(q)
						&& !entry.description.english.toLowerCase(Locale.ROOT).contains(q)) {
						continue;
					}
					snapshot.add(entry);
				}
			}
			agents.addAll(snapshot);
		}
		// Runs for page loads too, not only resets.
		adapter.notifyDataSetChanged();
		AgentsCallback callback = new AgentsCallback();
		callback.target = this;
		callback.sequence = seq;
		callback.reset = reset;
		// Example: category "code", query " hi " and continuation "abc" give
		// `/v1/agents?limit=20&category=…&q=…&cursor=…`. Each value is passed through
		// `AgentMarket.urlEncode`, and the query is trimmed first.
		StringBuilder path = new StringBuilder("/v1/agents?limit=20");
		String trimCategory = category == null ? "" : category;
		if (!trimCategory.isEmpty()) {
			path.append("&category=").append(AgentMarket.urlEncode(trimCategory));
		}
		String trimmedQuery = search == null ? "" : search.trim();
		if (!trimmedQuery.isEmpty()) {
			// 查询最多取前 50 个码点。
			String effective = trimmedQuery;
			// The limit counts code points, so a surrogate pair is never split. Sixty emoji are
			// cut to fifty, which is 100 chars.
			if (trimmedQuery.codePointCount(0, trimmedQuery.length()) > 50) {
				effective = trimmedQuery.substring(0, trimmedQuery.offsetByCodePoints(0, 50));
			}
			path.append("&q=").append(AgentMarket.urlEncode(effective));
		}
		// An empty continuation adds no cursor parameter, but `reset` was still false for it, so
		// the rows are kept.
		if (continuation != null && !continuation.isEmpty()) {
			path.append("&cursor=").append(AgentMarket.urlEncode(continuation));
		}
		// The boolean argument is true only for a first page requested without search text.
		searchRequest = AiClient.getInstance().runInBackground("GET", path.toString(), null,
			new com.google.android.gms.common.api.internal.v_2(
				(continuation == null || continuation.isEmpty()) && (search == null || search.trim().isEmpty()),
				account, category, callback));
	}

	/**
	 * Replaces any pending category request with a new one for the current account.
	 */
	public final void loadCategories() {
		if (categoryRequest != null) {
			categoryRequest.cancel();
		}
		CompletionListener listener = new CompletionListener(this, 9);
		categoryRequest = AiClient.getInstance().runInBackground("GET", "/v1/agents/categories", null,
			new ApiResponse(currentAccount, listener, 10));
	}

	/** Pull-down at the top of the list, step 1: closes the search keyboard. */
	public final void collapse() {
		searchField.clearFocus();
		AndroidUtilities.hideKeyboard(searchField);
	}

	/** Pull-down at the top of the list, step 2: drops the shown page and loads it again. */
	public final void dismiss() {
		// Delegates to `refresh`, so the cursor is dropped and the list is rebuilt from the cache
		// before it reloads.
		refresh();
	}

	/**
	 * The steps run in order: drop any queued `searchRunnable`, forget the cursor, then start a
	 * reset load.
	 */
	public final void refresh() {
		AndroidUtilities.cancelRunOnUIThread(searchRunnable);
		cursor = null;
		loadAgents(null);
	}
}
