/*
 * Settings screen whose content depends on mode. Mode 0 shows the default target language for
 * received messages, the do-not-translate languages and a help text; any other mode shows the
 * target language for image translation and a privacy note. V supplies the title, U fills the item
 * list and W dispatches taps by item.d. X declines every long press, and onResume does extra work
 * only in mode 0.
 */
package app.translate;

import android.view.View;

import app.ai2.AiDialogClickListener;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import app.translate2.TranslateLanguageSheet;
import app.translate2.TranslationUtils;
import app.telegram.dispatch.PullHost;
import app.util.StoryViewerHost;

import java.util.ArrayList;
import java.util.Iterator;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.z71;
import org.telegram.ui.RestrictedLanguagesSelectActivity;

public final class TranslationSettingsFragment extends t71 {
    /**
     * 0 selects the received-message settings; every other value falls to the default branches for
     * image translation.
     */
    public final int mode;

    public TranslationSettingsFragment(int i) {
        this.mode = i;
    }

    @Override
    public final CharSequence V() {
        switch (this.mode) {
            case 0:
                return AiErrorMessages.localize("收到消息翻译", "Translate received messages");
            default:
                return AiErrorMessages.localize("翻译图片", "Translate image");
        }
    }

    @Override
    public final void U(ArrayList items, q71 adapter) {
        switch (this.mode) {
            case 0:
                String language = TranslationManager.getDefaultLanguage();
                items.add(c71.f(AiErrorMessages.localize("翻译成", "Translate to"), language == null ? AiErrorMessages.localize("未选择（第一次翻译时选）", "Not set (asked the first time)") : TranslationUtils.getLanguageDisplayName(StoryViewerHost.languageOf(language)), 1));
                String doNotTranslateTitle = AiErrorMessages.localize("不翻译的语言", "Do not translate");
                StringBuilder sb = new StringBuilder();
                Iterator it = RestrictedLanguagesSelectActivity.getRestrictedLanguages().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // The separator goes before every name except the first, so there is never a
                    // leading or trailing separator.
                    if (sb.length() > 0) {
                        sb.append(AiErrorMessages.isChineseLocale() ? "、" : ", ");
                    }
                    sb.append(TranslationUtils.getLanguageDisplayName(StoryViewerHost.languageOf(str)));
                }
                items.add(c71.f(doNotTranslateTitle, sb.toString(), 2));
                items.add(c71.D(AiErrorMessages.localize("长按消息选「翻译」，或点消息旁的翻译图标，译文显示在原文下方。「不翻译的语言」的消息不显示翻译图标，长按仍可翻译。", "Long-press a message and choose Translate, or tap the translate icon next to it; the translation appears below the original. Messages in a \"do not translate\" language get no icon but can still be translated from the menu.")));
                break;
            default:
                String string = AiErrorMessages.localize("跟随阅读翻译语言", "Same as message translation");
                // An empty image_translate_to_lang means images follow the message translation
                // language, so the label text is shown; otherwise the stored language's display
                // name replaces it.
                if (!LuckgramSettings.getString2("image_translate_to_lang", "").isEmpty()) {
                    string = TranslationUtils.getLanguageDisplayName(StoryViewerHost.languageOf(LuckgramSettings.getString2("image_translate_to_lang", "")));
                }
                items.add(c71.f(AiErrorMessages.localize("图片翻译语言", "Translate images to"), string, 1));
                items.add(c71.D(AiErrorMessages.localize("图片里的文字在本机识别，只把识别出的文字发去翻译，不上传图片。", "Text is recognized on this device; only the recognized text is sent for translation, never the image.")));
                break;
        }
    }

    @Override
    public final void W(c71 item, View view, float x) {
        switch (this.mode) {
            case 0:
                int i = item.d;
                if (i != 1) {
                    if (i == 2) {
                        presentFragment(new RestrictedLanguagesSelectActivity());
                        break;
                    }
                } else {
                    new TranslateLanguageSheet(getParentActivity(), this.currentAccount, StoryViewerHost.languageOf(TranslationManager.getDefaultLanguage()), getResourceProvider(), new PullHost(this, 20)).show();
                    break;
                }
                break;
            default:
                if (item.d == 1 && getParentActivity() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity(), 0, getResourceProvider());
                    builder.a.Q = AiErrorMessages.localize("图片翻译语言", "Translate images to");
                    builder.f(new CharSequence[]{AiErrorMessages.localize("跟随阅读翻译语言", "Same as message translation"), AiErrorMessages.localize("翻译成", "Translate to")}, new AiDialogClickListener(this, 2));
                    showDialog(builder.a);
                    break;
                }
                break;
        }
    }

    @Override
    public final boolean X(c71 item, View view) {
        return false;
    }

    @Override
    public void onResume() {
        switch (this.mode) {
            case 0:
                super.onResume();
                z71 listView = this.a;
                if (listView != null) {
                    q71 adapter = listView.V2;
                    if (adapter != null) {
                        adapter.N(false);
                        break;
                    }
                }
                break;
            default:
                super.onResume();
                break;
        }
    }
}
