/*
 * Bottom sheet for picking a language to translate into. The constructor fills a frequent list and
 * a sorted, deduplicated list of all languages, then lays out a title, an optional source row, a
 * search field and a list. It ends by showing the unfiltered view. filterLanguages rebuilds
 * filteredLanguages from the two source lists, toggles the empty message and refreshes the
 * adapter, which is built with this sheet. onLanguageSelected is only stored here.
 */
package app.translate2;

import app.article.ChatTarget;
import app.callbacks.SearchTextWatcher;
import app.ai3.AiErrorMessages;
import app.quickreplies.FollowUpDialogHolder;
import app.telegram.dispatch.RecentFeedComparator;
import recycler.WrapContentLayoutManager;
import app.views.ViewFactory;
import app.util.ViewLayoutParams;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.messenger.TranslateController;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.o51;

public final class TranslateLanguageSheet extends BottomSheet {
	/**
	 * Holds the current language, then recent languages, then the first 16 supported codes, in
	 * that order and without repeats. Shown under the frequent header only when the query is
	 * blank.
	 */
	public final ArrayList frequentLanguages = new ArrayList();
	/**
	 * Holds one item per distinct lowercased code from TranslateController, with all zh variants
	 * merged into "zh". The list is sorted with RecentFeedComparator mode 29.
	 */
	public final ArrayList allLanguages = new ArrayList();
	/**
	 * Rebuilt in place by filterLanguages. A blank query gives both headers plus both lists;
	 * otherwise it holds only matching items from allLanguages.
	 */
	public final ArrayList filteredLanguages = new ArrayList();

	public final String currentLanguage;
	public final h6_2 resourcesProvider;
	public final TextCallback onLanguageSelected;

	public final FollowUpDialogHolder adapter;
	/**
	 * Visible only when filteredLanguages is empty. That can happen only for a nonblank query with
	 * no match, because a blank query always adds two headers.
	 */
	public final TextView emptyView;

	public TranslateLanguageSheet(
			Activity activity,
			int currentAccount,
			String currentLanguage,
			h6_2 resourcesProvider,
			TextCallback onLanguageSelected) {
		// Passes a null label and null target, so the source row is not built.
		this(
				activity,
				currentAccount,
				currentLanguage,
				resourcesProvider,
				onLanguageSelected,
				null,
				null);
	}

	public TranslateLanguageSheet(
			Context context,
			int currentAccount,
			String currentLanguage,
			h6_2 resourcesProvider,
			TextCallback onLanguageSelected,
			String sourceLabel,
			ChatTarget chatTarget) {
		super(1, context, resourcesProvider, true);
		this.resourcesProvider = resourcesProvider;
		this.currentLanguage = currentLanguage;
		this.onLanguageSelected = onLanguageSelected;

		fixNavigationBar();

		// LinkedHashSet keeps first-insertion order and drops repeats, so the current language
		// stays first even if recent or supported codes include it too.
		LinkedHashSet frequentCodes = new LinkedHashSet();
		if (currentLanguage != null) {
			frequentCodes.add(currentLanguage);
		}
		frequentCodes.addAll(TranslationUtils.getRecentLanguages(currentAccount));
		// Reads exactly the first 16 entries, so supportedLanguages must hold at least 16 codes.
		for (int i = 0; i < 16; i++) {
			frequentCodes.add(TranslationUtils.supportedLanguages[i]);
		}
		Iterator frequentIterator = frequentCodes.iterator();
		while (frequentIterator.hasNext()) {
			frequentLanguages.add(buildLanguageItem((String)frequentIterator.next()));
		}

		ArrayList languages = TranslateController.getLanguages();
		LinkedHashSet uniqueLanguages = new LinkedHashSet();
		for (int i = 0; i < languages.size(); i++) {
			String languageCode = ((TranslateController.Language)languages.get(i)).code;
			if (languageCode == null) {
				continue;
			}
			// Lowercasing before the set check merges codes that differ only in case. For example,
			// "zh-CN" and "zh-TW" both become "zh", and only the first one builds an item.
			String normalizedCode = languageCode.toLowerCase(Locale.ROOT);
			if (normalizedCode.startsWith("zh")) {
				normalizedCode = "zh";
			}
			if (uniqueLanguages.add(normalizedCode)) {
				allLanguages.add(buildLanguageItem(normalizedCode));
			}
		}
		RecentFeedComparator comparator = new RecentFeedComparator(29);
		Collections.sort(allLanguages, comparator);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);

		TextView title = new TextView(context);
		title.setText(AiErrorMessages.localize("翻译成", "Translate to"));
		ViewFactory.styleText(Theme.j5, this.resourcesProvider, title, 1, 20f);
		title.setSingleLine(true);
		title.setEllipsize(TextUtils.TruncateAt.END);
		layout.addView(title,
				ViewLayoutParams.linearParamsMargins(22, 4, 22, 10, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// 原文归属：需有来源标签和跳转目标，缺一则不显示
		if (sourceLabel != null && chatTarget != null) {
			TextView source = new TextView(context);
			source.setText(sourceLabel);
			ViewFactory.styleSecondary(Theme.p7, this.resourcesProvider, source, 1, 16f);
			source.setGravity(Gravity.CENTER_VERTICAL);
			source.setPadding(AndroidUtilities.dp(22), 0, AndroidUtilities.dp(22), 0);
			source.setBackground(Theme.L0(false));
			// Dismisses the sheet before running the chat target.
			source.setOnClickListener(v -> { dismiss(); chatTarget.run(); }); // as SwitchClickListener case 27
			layout.addView(source,
					ViewLayoutParams.linearParamsMargins(0, 0, 0, 6, LinearLayout.LayoutParams.MATCH_PARENT, 48));
		}

		FrameLayout searchRow = new FrameLayout(context);
		searchRow.setBackground(Theme.c0(AndroidUtilities.dp(18), Theme.getColor(Theme.O5, this.resourcesProvider)));

		ImageView searchIcon = new ImageView(context);
		searchIcon.setImageResource(R.drawable.msg_search);
		searchIcon.setScaleType(ImageView.ScaleType.CENTER);
		searchIcon.setColorFilter(Theme.getColor(Theme.P5, this.resourcesProvider));
		searchRow.addView(searchIcon,
				ViewLayoutParams.frameParamsWithMargins(36, 4, 0, 0, 0, 36, Gravity.LEFT | Gravity.CENTER_VERTICAL));

		EditTextBoldCursor searchField = new EditTextBoldCursor(context);
		searchField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
		searchField.setHintTextColor(Theme.getColor(Theme.P5, this.resourcesProvider));
		searchField.setTextColor(Theme.getColor(Theme.R5, this.resourcesProvider));
		searchField.setCursorColor(Theme.getColor(Theme.R5, this.resourcesProvider));
		searchField.setCursorSize(AndroidUtilities.dp(20));
		searchField.setCursorWidth(1.5f);
		searchField.setBackground(null);
		searchField.setPadding(0, 0, 0, 0);
		searchField.setSingleLine(true);
		searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		searchField.setHint(AiErrorMessages.localize("搜索语言", "Search languages"));
		searchRow.addView(searchField,
				ViewLayoutParams.frameParamsWithMargins(36, 42, 0, 12, 0, LinearLayout.LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));

		layout.addView(searchRow,
				ViewLayoutParams.linearParamsMargins(14, 0, 14, 6, LinearLayout.LayoutParams.MATCH_PARENT, 36));

		FrameLayout listContainer = new FrameLayout(context);
		RecyclerView listView = new RecyclerView(context);
		listView.setLayoutManager(new WrapContentLayoutManager());
		listView.setVerticalScrollBarEnabled(true);
		adapter = new FollowUpDialogHolder(this, 7);
		listView.setAdapter(adapter);
		listContainer.addView(listView,
				ViewLayoutParams.frameParamsHeight(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		emptyView = new TextView(context);
		emptyView.setText(AiErrorMessages.localize("没有找到该语言", "No languages found"));
		ViewFactory.styleSecondary(Theme.r5, this.resourcesProvider, emptyView, 1, 15f);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setVisibility(View.GONE);
		listContainer.addView(emptyView,
				ViewLayoutParams.frameParamsSized(LinearLayout.LayoutParams.MATCH_PARENT, 80, Gravity.TOP));

		// The list height is 55% of the larger of the screen height and 400dp. For example, a
		// 2000px screen whose 400dp is 1050px gives 1100px.
		int listHeight = (int)(Math.max(AndroidUtilities.displaySize.y, AndroidUtilities.dp(400)) * 0.55f);
		layout.addView(listContainer,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight));

		searchField.addTextChangedListener(new SearchTextWatcher(this, 26));
		// Must run after adapter and emptyView are assigned, because filterLanguages uses both. A
		// null query produces the grouped, unfiltered view.
		filterLanguages(null);
		setCustomView(layout);
	}

	public final void filterLanguages(String query) {
		filteredLanguages.clear();
		// A null, empty or whitespace-only query counts as blank; trim() is reached only after
		// isEmpty has ruled out null.
		if (TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim())) {
			filteredLanguages.add(new LanguageSearchItem(AiErrorMessages.localize("常用语言", "Frequently used")));
			filteredLanguages.addAll(frequentLanguages);
			filteredLanguages.add(new LanguageSearchItem(AiErrorMessages.localize("所有语言", "All languages")));
			filteredLanguages.addAll(allLanguages);
		} else {
			// Matching is a lowercase substring test on each item's searchKey. Only allLanguages
			// is searched, so headers and the frequent list are left out and each language appears
			// at most once.
			String normalizedQuery = query.trim().toLowerCase(Locale.ROOT);
			for (int i = 0; i < allLanguages.size(); i++) {
				LanguageSearchItem item = (LanguageSearchItem)allLanguages.get(i);
				if (item.searchKey.contains(normalizedQuery)) {
					filteredLanguages.add(item);
				}
			}
		}
		emptyView.setVisibility(filteredLanguages.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.refresh();
	}

	/**
	 * Pairs a code with the display name from TranslationUtils and the language's name in its own
	 * Locale. When that own name is nonempty it is passed through o51.B. It is dropped if it
	 * equals the display name ignoring case, so an item never carries the same name twice.
	 */
	public static LanguageSearchItem buildLanguageItem(String languageCode) {
		String chineseName = TranslationUtils.getLanguageDisplayName(languageCode);
		String endonym = null;
		try {
			Locale locale = Locale.forLanguageTag(languageCode);
			String nativeName = locale.getDisplayLanguage(locale);
			if (!TextUtils.isEmpty(nativeName)) {
				endonym = o51.B(nativeName);
			}
		} catch (Exception ignored) {
		}
		if (endonym != null && endonym.equalsIgnoreCase(chineseName)) {
			endonym = null;
		}
		return new LanguageSearchItem(languageCode, chineseName, endonym);
	}
}
