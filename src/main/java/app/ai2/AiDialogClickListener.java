/*
 * Handles clicks in list dialogs for three purposes, chosen by action. Action 0 asks the writer
 * panel to translate its draft into the chosen language. Action 1 stores a cache size limit and
 * runs media cleanup at once. Every other action handles the translation-target choice in
 * translation settings. The clicked index either selects a table entry or, in the default case,
 * picks between clearing the setting and opening a language sheet.
 */
package app.ai2;

import android.content.DialogInterface;

import app.ai3.LuckgramSettings;

import app.cache.dialog.KeepMediaUtils;

import app.util.StoryViewerHost;
import app.core.TranslateTargets;

import app.translate.TranslationSettingsFragment;

import app.translate2.TranslateLanguageSheet;

import app.translation.TranslateContext;

import org.telegram.messenger.AutoDeleteMediaTask;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.Components.z71;
import org.telegram.ui.i6_2;

/**
 * The action decides what target is cast to and what the clicked index means.
 */
public final class AiDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public AiDialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // Any action other than 0 and 1 takes the default branch, which casts target to
        // TranslationSettingsFragment.
        switch (this.action) {
            case 0:
                AiWriterPanel aiWriterPanel = (AiWriterPanel) this.target;
                aiWriterPanel.getClass();
                // index is the row chosen in the language picker. The English name from column 0
                // goes into the instruction.
                aiWriterPanel.submitInstruction("Translate it into " + LanguageTable.LANGUAGES[index][0] + ". Keep the formatting and emoji.");
                return;
            case 1:
                i6_2 onChanged = (i6_2) this.target;
                // index picks from sizeLimitsGb. apply updates the in-memory preferences at once, before
                // cleanup runs and onChanged refreshes the screen.
                SharedConfig.getPreferences().edit().putInt("cache_limit", KeepMediaUtils.sizeLimitsGb[index]).apply();
                AutoDeleteMediaTask.runNow();
                onChanged.run();
                return;
            default:
                TranslationSettingsFragment translationSettingsFragment = (TranslationSettingsFragment) this.target;
                // Row 0 clears the image translation language; any other row opens the language
                // sheet and does not use the row number.
                if (index == 0) {
                    LuckgramSettings.putString2("image_translate_to_lang", null);
                    z71 settingsList = translationSettingsFragment.a;
                    // The settings list may be null, and in that case the follow-up call on it is
                    // skipped.
                    if (settingsList != null) {
                        settingsList.V2.N(true);
                        return;
                    }
                    return;
                }
                // The sheet starts from the account's current target language for dialog id 0.
                new TranslateLanguageSheet(translationSettingsFragment.getParentActivity(), translationSettingsFragment.getCurrentAccount(), StoryViewerHost.languageOf(TranslateTargets.getTargetLanguage(translationSettingsFragment.getCurrentAccount(), 0L)), translationSettingsFragment.getResourceProvider(), new TranslateContext(translationSettingsFragment)).show();
                return;
        }
    }
}
