package app.ocr;

import app.async.ResultCallback;
import app.callbacks.ActionDispatcher;
import app.callbacks.ClickDispatcher;
import app.callbacks.SwitchingCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.Selection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import app.util.StoryViewerHost;
import app.util.ViewLayoutParams;
import app.translate.TranslationManager;
import app.translate2.TranslateLanguageSheet;
import app.telegram.dispatch.CallbackAdapter;
import app.views.ViewFactory;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.PhotoViewer;

/**
 * Shows the image preview with tappable block boxes, the recognized text (selectable), a hidden
 * translation line and four action buttons.
 */
public final class OcrResultSheet extends BottomSheet {
    /**
     * Same code that ActionClickListener treats as copy.
     */
    public static final int copyAction = 0;
    /**
     * True while a translation request runs. translate() does nothing while it is set.
     */
    public boolean translating;
    public final BaseFragment fragment;
    public final File imageFile;
    public final OcrResult result;
    public final TextView textView;
    public final TextView translatedView;

    public OcrResultSheet(BaseFragment fragment, File file, OcrResult ocrResult) {
        super(1, fragment.getParentActivity(), fragment.getResourceProvider(), false);
        ScrollView scrollView;
        this.fragment = fragment;
        this.imageFile = file;
        this.result = ocrResult;
        fixNavigationBar();
        Context context = getContext();
        h6_2 resourceProvider = fragment.getResourceProvider();
        int primaryColor = Theme.w0(Theme.j5, resourceProvider);
        int secondaryColor = Theme.w0(Theme.r5, resourceProvider);
        int accentColor = Theme.w0(Theme.n5, resourceProvider);
        ViewGroup linearLayout = ViewFactory.createLinearLayout(context, 1);
        TextView titleView = new TextView(context);
        titleView.setText(AiErrorMessages.localize("识别出的文字", "Recognized Text"));
        titleView.setTextColor(primaryColor);
        ViewFactory.applyTextSize(20.0f, 1, titleView);
        linearLayout.addView(titleView, ViewLayoutParams.linearParamsMargins(22.0f, 12.0f, 22.0f, 8.0f, -1, -2));
        ScrollView scrollView2 = new ScrollView(context);
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(1);
        scrollView2.addView(linearLayout2);
        // If the image cannot be decoded, the preview is left out and only the text is shown.
        Bitmap decodeBitmap = OcrUtils.decodeBitmap(file);
        if (decodeBitmap == null) {
            scrollView = scrollView2;
        } else {
            // Preview fits the sheet width and at most a third of the screen height.
            Point point = AndroidUtilities.displaySize;
            int i2 = point.x;
            int i3 = (int) (point.y * 0.32f);
            // Scale is the smaller of the width and height ratios. For example, on a 1080x2400
            // screen with 132 px of margins, a 2000x1000 image scales by min(948/2000, 768/1000) =
            // 0.474, giving 948x474.
            float min = Math.min(((float) (i2 - AndroidUtilities.dp(44.0f))) / decodeBitmap.getWidth(), ((float) i3) / decodeBitmap.getHeight());
            // A scale near zero would otherwise give a zero-size view.
            int max = Math.max(1, (int) (decodeBitmap.getWidth() * min));
            int max2 = Math.max(1, (int) (decodeBitmap.getHeight() * min));
            FrameLayout frameLayout = new FrameLayout(context);
            ImageView imageView = new ImageView(context);
            // FIT_XY stretches the image to exactly the computed size, which the overlay shares,
            // so the fractional boxes line up with the text.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(decodeBitmap);
            frameLayout.addView(imageView, new FrameLayout.LayoutParams(max, max2));
            View blockOverlayView = new BlockOverlayView(context, ocrResult, accentColor);
            scrollView = scrollView2;
            // Taps on the boxes go to OcrTouchListener, which gets the sheet, the result and the
            // overlay.
            blockOverlayView.setOnTouchListener(new OcrTouchListener(this, ocrResult, blockOverlayView, 0));
            frameLayout.addView(blockOverlayView, new FrameLayout.LayoutParams(max, max2));
            linearLayout2.addView(frameLayout, ViewLayoutParams.linearParamsGravityIntMargins(-2, -2, 1, 22, 0, 22, 10));
        }
        this.textView = new TextView(context);
        String text = ocrResult.getText();
        String source = ocrResult.source;
        // The SPANNABLE buffer is needed so Selection in getSelectedText can read selection spans.
        // Without it the selection always reads as missing.
        this.textView.setText(text, TextView.BufferType.SPANNABLE);
        this.textView.setTextColor(primaryColor);
        this.textView.setTextSize(1, 16.0f);
        this.textView.setLineSpacing(AndroidUtilities.dp(2.0f), 1.0f);
        this.textView.setTextIsSelectable(true);
        this.textView.setHighlightColor(Theme.m1(0.3f, accentColor));
        // The returned view becomes translatedView.
        this.translatedView = ViewFactory.addAndCreateTextView(linearLayout2, this.textView, ViewLayoutParams.linearParamsMargins(22.0f, 0.0f, 22.0f, 8.0f, -1, -2), context);
        this.translatedView.setTextColor(secondaryColor);
        this.translatedView.setTextSize(1, 16.0f);
        this.translatedView.setLineSpacing(AndroidUtilities.dp(2.0f), 1.0f);
        this.translatedView.setTextIsSelectable(true);
        // 8 is GONE. translate() makes it visible when a request starts.
        this.translatedView.setVisibility(8);
        linearLayout2.addView(this.translatedView, ViewLayoutParams.linearParamsMargins(22.0f, 4.0f, 22.0f, 8.0f, -1, -2));
        // The AI retry link appears only for on-device results, and only when the ai.ocr_enabled
        // setting is on (off by default).
        if ("device".equals(source) && LuckgramSettings.currentConfig().getBoolean("ai.ocr_enabled", false)) {
            TextView retryView = new TextView(context);
            retryView.setText(AiErrorMessages.localize("识别得不对？用 Luckgram AI 识别", "Not right? Recognize with Luckgram AI"));
            retryView.setTextColor(accentColor);
            retryView.setTextSize(1, 14.0f);
            retryView.setPadding(0, AndroidUtilities.dp(4.0f), 0, AndroidUtilities.dp(4.0f));
            retryView.setOnClickListener(new ClickDispatcher(this, fragment, ocrResult, 4));
            linearLayout2.addView(retryView, ViewLayoutParams.linearParamsMargins(22.0f, 0.0f, 22.0f, 8.0f, -2, -2));
        }
        // OcrResult keeps source as either "ai" or "device", so this line and the retry link never
        // show together.
        if ("ai".equals(source)) {
            TextView sourceView = new TextView(context);
            sourceView.setText(AiErrorMessages.localize("由 Luckgram AI 识别", "Recognized by Luckgram AI"));
            sourceView.setTextColor(secondaryColor);
            sourceView.setTextSize(1, 13.0f);
            linearLayout2.addView(sourceView, ViewLayoutParams.linearParamsMargins(22.0f, 0.0f, 22.0f, 8.0f, -2, -2));
        }
        // Weight 1 with zero height lets the scroll area take whatever the title and button row
        // leave.
        linearLayout.addView(scrollView, ViewLayoutParams.linearParamsWeight(1.0f, -1, 0));
        ViewGroup linearLayout3 = ViewFactory.createLinearLayout(context, 0);
        // Listener codes 0 to 3 must match the cases in ActionClickListener. Code 3 reaches its
        // default share branch.
        linearLayout3.addView(createActionButton(context, R.drawable.msg_copy, AiErrorMessages.localize("复制全部", "Copy All"), accentColor, new ActionClickListener(this, 0)), ViewLayoutParams.linearParamsWeight(1.0f, 0, 64));
        linearLayout3.addView(createActionButton(context, R.drawable.msg_translate, AiErrorMessages.localize("翻译", "Translate"), accentColor, new ActionClickListener(this, 1)), ViewLayoutParams.linearParamsWeight(1.0f, 0, 64));
        linearLayout3.addView(createActionButton(context, R.drawable.luckgram_ai, AiErrorMessages.localize("问 AI", "Ask AI"), accentColor, new ActionClickListener(this, 2)), ViewLayoutParams.linearParamsWeight(1.0f, 0, 64));
        linearLayout3.addView(createActionButton(context, R.drawable.msg_shareout, AiErrorMessages.localize("分享", "Share"), accentColor, new ActionClickListener(this, 3)), ViewLayoutParams.linearParamsWeight(1.0f, 0, 64));
        linearLayout.addView(linearLayout3, ViewLayoutParams.linearParamsMargins(8.0f, 4.0f, 8.0f, 8.0f, -1, 64));
        FrameLayout frameLayout2 = new FrameLayout(context);
        // The whole content is fixed at 80% of the display height, whatever the amount of text.
        frameLayout2.addView(linearLayout, new FrameLayout.LayoutParams(-1, (int) (AndroidUtilities.displaySize.y * 0.8f)));
        setCustomView(frameLayout2);
    }

    /**
     * Copies the full recognized text even when part of it is selected, unlike translate, share
     * and Ask AI.
     */
    public static void copyText(OcrResultSheet ocrResultSheet) {
        AndroidUtilities.addToClipboard(ocrResultSheet.result.getText());
        ViewGroup container = ocrResultSheet.getContainerView();
        h6_2 resourcesProvider = ocrResultSheet.resourcesProvider;
        new BulletinFactory(container, resourcesProvider).i(AiErrorMessages.localize("已复制", "Copied")).j();
    }

    /**
     * The icon and label both use the given color. The label stays on one line and doubles as the
     * content description.
     */
    public static LinearLayout createActionButton(Context context, int i, String str, int i2, View.OnClickListener onClickListener) {
        LinearLayout linearLayout = ViewFactory.createLinearLayout(context, 1, 17);
        linearLayout.setBackground(Theme.g0(Theme.m1(0.12f, i2), 2, -1));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(i);
        imageView.setColorFilter(new PorterDuffColorFilter(i2, PorterDuff.Mode.SRC_IN));
        linearLayout.addView(imageView, ViewLayoutParams.linearParamsSized(24, 24));
        TextView textView2 = new TextView(context);
        textView2.setText(str);
        textView2.setTextColor(i2);
        textView2.setTextSize(1, 12.0f);
        textView2.setSingleLine(true);
        linearLayout.addView(textView2, ViewLayoutParams.linearParamsMargins(0.0f, 4.0f, 0.0f, 0.0f, -2, -2));
        linearLayout.setOnClickListener(onClickListener);
        linearLayout.setContentDescription(str);
        return linearLayout;
    }

    /**
     * When AI OCR is enabled, shows str in a dialog that offers an AI retry. Otherwise shows str
     * as a plain message.
     */
    public static void showRecognizeOffer(BaseFragment fragment, File file, String str) {
        OcrEngine engine = OcrUtils.engine;
        if (LuckgramSettings.currentConfig().getBoolean("ai.ocr_enabled", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity(), 0, fragment.getResourceProvider());
            AlertDialog alertDialog = builder.a;
            alertDialog.Q = str;
            alertDialog.S = AiErrorMessages.localize("可以把这张图片发给 Luckgram AI 识别（会使用 AI 额度）。", "You can send this image to Luckgram AI to recognize it (uses your AI quota).");
            builder.l(AiErrorMessages.localize("用 Luckgram AI 识别", "Recognize with Luckgram AI"), new SwitchingCallback(12, fragment, file));
            builder.h(AiErrorMessages.localize("取消", "Cancel"), null);
            // When this PhotoViewer check passes, the dialog is shown directly instead of through
            // the fragment.
            if (PhotoViewer.E1() && PhotoViewer.u1().S1()) {
                alertDialog.show();
            } else {
                fragment.showDialog(alertDialog);
            }
        } else {
            showMessage(str, fragment);
        }
    }

    public static void showMessage(String str, BaseFragment fragment) {
        if (PhotoViewer.E1() && PhotoViewer.u1().S1()) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.getParentActivity(), str, 0).show();
            return;
        }
        BulletinFactory.b0(fragment).R(R.raw.info, 36, str).j();
    }

    /** Returns the selected part of the recognized text, or all of it when nothing is selected. */
    public final String getSelectedText() {
        CharSequence text = this.textView.getText();
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);
        // A missing, empty or reversed selection falls back to the whole text. For example, start
        // 5 and end 5 return everything.
        return (selectionStart < 0 || selectionEnd <= selectionStart) ? this.result.getText() : text.subSequence(selectionStart, selectionEnd).toString();
    }

    /**
     * Translates the selected text into the default language. silent skips the language picker
     * when no default is set, and then nothing happens.
     */
    public final void translate(boolean silent) {
        if (!this.translating) {
            String str = TranslationManager.getDefaultLanguage();
            if (str == null && !silent) {
                // No target language yet: let the user pick one first.
                ActionDispatcher callback = new ActionDispatcher(this, 24);
                BaseFragment fragment = this.fragment;
                // Without a fragment or activity, the call does nothing.
                if (fragment != null && fragment.getParentActivity() != null) {
                    new TranslateLanguageSheet(fragment.getParentActivity(), fragment.getCurrentAccount(), StoryViewerHost.languageOf(TranslationManager.getDefaultLanguage()), fragment.getResourceProvider(), new CallbackAdapter(callback, 19)).show();
                    return;
                }
            } else if (str != null) {
                this.translating = true;
                TextView textView2 = this.translatedView;
                textView2.setVisibility(0);
                textView2.setText(AiErrorMessages.localize("正在翻译…", "Translating…"));
                // The source language is the result's language, which may be null.
                AiClient.getInstance().translateText(getContext(), getSelectedText(), str, this.result.language, new ResultCallback(this, 16));
                return;
            }
        }
    }
}
