// Stand-in for the messenger client's "Do not translate" language screen (outside code): a list of
// the translatable languages; a tap adds or removes one from the set, kept in the app's
// preferences (the own language is in it until the user changes the set).
package org.telegram.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.TranslateController;
import org.telegram.ui.ActionBar.BaseFragment;

public class RestrictedLanguagesSelectActivity extends BaseFragment {
    private static final String KEY = "translate_button_restricted_languages";

    private static SharedPreferences prefs() {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public static HashSet<String> getRestrictedLanguages() {
        Set<String> stored = prefs().getStringSet(KEY, null);
        HashSet<String> result = new HashSet<>();
        if (stored == null) {
            result.add(Locale.getDefault().getLanguage());
        } else {
            result.addAll(stored);
        }
        return result;
    }

    public static void setRestrictedLanguages(Set<String> languages) {
        prefs().edit().putStringSet(KEY, new HashSet<>(languages)).apply();
    }

    @Override
    public View createView(Context context) {
        // Only the title is set here: unlike the messenger client's screen, this stub gives the
        // action bar no back button and no search over the languages.
        if (actionBar != null) {
            actionBar.setTitle("Do Not Translate");
        }
        ScrollView scroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        HashSet<String> restricted = getRestrictedLanguages();
        for (TranslateController.Language language : TranslateController.getLanguages()) {
            TextView row = new TextView(context);
            row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            row.setPadding(32, 24, 32, 24);
            Runnable bind = () -> row.setText((getRestrictedLanguages().contains(language.code) ? "\u2713 " : "   ") + language.displayName);
            bind.run();
            row.setOnClickListener(v -> {
                HashSet<String> set = getRestrictedLanguages();
                if (!set.remove(language.code)) {
                    set.add(language.code);
                }
                setRestrictedLanguages(set);
                bind.run();
            });
            list.addView(row);
        }
        fragmentView = scroll;
        return fragmentView;
    }
}
