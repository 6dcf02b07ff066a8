package app.translate2;

import androidx.fragment.app.m0_2;

import java.util.Locale;

import org.telegram.ui.mi_2;

/** A language list row with a lower-cased key for searching. */
public final class LanguageSearchItem {
	public final String code;
	public final String name;
	public final String alias;
	public final String prefix;
	public final String searchKey;

	/**
	 * A code-only row. Name, alias, prefix and searchKey stay null.
	 */
	public LanguageSearchItem(String code) {
		this.code = code;
		name = null;
		alias = null;
		prefix = null;
		searchKey = null;
	}

	public LanguageSearchItem(String name, String alias, String prefix) {
		// Language rows are built as (code, display name, native name), so the code is name.
		code = name;
		this.name = name;
		this.alias = alias;
		this.prefix = prefix;
		// Lower-cased with Locale.ROOT so matching does not depend on device locale. A null prefix
		// counts as empty.
		searchKey = m0_2.c(prefix == null ? "" : prefix, " ", name,
				mi_2.n(alias, " ")).toLowerCase(Locale.ROOT);
	}
}
