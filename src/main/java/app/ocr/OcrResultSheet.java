/*
 * Builds the bottom sheet that shows an OCR result. It holds a title, an image preview with a
 * block overlay, the selectable recognized text, a hidden translation area, lines that depend on
 * the source, and four action buttons wired to ActionClickListener codes 0 to 3. The sheet keeps
 * the fragment, image file and result for those actions. getSelectedText feeds sharing, AI chat
 * and translation, and translate returns early while the translating flag is set. Static helpers
 * show recognition messages and the AI retry offer. When the photo viewer check passes they use a
 * toast or a direct dialog show; otherwise they use the fragment's bulletin or dialog.
 */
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

public final class OcrResultSheet extends BottomSheet {
    public static final int copyAction = 0;
    /**
     * Set by translate when a request starts; while it is true, later translate calls do nothing.
     */
    public boolean translating;
    public final BaseFragment fragment;
    public final File imageFile;
    public final OcrResult result;
    public final TextView textView;
    public final TextView translatedView;

    public OcrResultSheet(BaseFragment fragment, File file, OcrResult ocrResult) {
        super(1, fragment.getParentActivity(), fragment.getResourceProvider(), false);
        this.fragment = fragment;
        this.imageFile = file;
        this.result = ocrResult;
        fixNavigationBar();
        Context context = getContext();
        h6_2 resourceProvider = fragment.getResourceProvider();
        int primaryColor = Theme.w0(Theme.j5, resourceProvider);
        int secondaryColor = Theme.w0(Theme.r5, resourceProvider);
        int accentColor = Theme.w0(Theme.n5, resourceProvider);
        ViewGroup content = ViewFactory.createLinearLayout(context, 1);
        TextView titleView = new TextView(context);
        titleView.setText(AiErrorMessages.localize("识别出的文字", "Recognized Text"));
        titleView.setTextColor(primaryColor);
        ViewFactory.applyTextSize(20.0f, 1, titleView);
        content.addView(titleView, ViewLayoutParams.linearParamsMargins(22.0f, 12.0f, 22.0f, 8.0f, -1, -2));
        ScrollView scrollView = new ScrollView(context);
        LinearLayout scrollContent = new LinearLayout(context);
        scrollContent.setOrientation(1);
        scrollView.addView(scrollContent);
        // If the file gives no bitmap, the preview and overlay are left out, and the text starts
        // the scroll content.
        Bitmap bitmap = OcrUtils.decodeBitmap(file);
        if (bitmap != null) {
            // Preview fits the sheet width and at most a third of the screen height.
            Point point = AndroidUtilities.displaySize;
            int screenWidth = point.x;
            int maxHeight = (int) (point.y * 0.32f);
            // The smaller ratio wins, so both limits hold. For example, with 960 px of usable
            // width and a 768 px height cap, a 1000×2000 image scales by min(0.96, 0.384) = 0.384
            // and becomes 384×768.
            float scale = Math.min(((float) (screenWidth - AndroidUtilities.dp(44.0f))) / bitmap.getWidth(), ((float) maxHeight) / bitmap.getHeight());
            // Clamped to 1 px so a very small scale never yields a zero-sized view.
            int previewWidth = Math.max(1, (int) (bitmap.getWidth() * scale));
            int previewHeight = Math.max(1, (int) (bitmap.getHeight() * scale));
            FrameLayout preview = new FrameLayout(context);
            ImageView imageView = new ImageView(context);
            // FIT_XY together with an overlay of the same size keeps the relative block boxes
            // aligned with the drawn image.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmap);
            preview.addView(imageView, new FrameLayout.LayoutParams(previewWidth, previewHeight));
            View blockOverlayView = new BlockOverlayView(context, ocrResult, accentColor);
            // Touches on the overlay go to a listener that is given this sheet, the result and the
            // overlay itself.
            blockOverlayView.setOnTouchListener(new OcrTouchListener(this, ocrResult, blockOverlayView, 0));
            preview.addView(blockOverlayView, new FrameLayout.LayoutParams(previewWidth, previewHeight));
            scrollContent.addView(preview, ViewLayoutParams.linearParamsGravityIntMargins(-2, -2, 1, 22, 0, 22, 10));
        }
        this.textView = new TextView(context);
        String text = ocrResult.getText();
        String source = ocrResult.source;
        // A spannable buffer is needed so that Selection can read the user's selection in
        // getSelectedText.
        this.textView.setText(text, TextView.BufferType.SPANNABLE);
        this.textView.setTextColor(primaryColor);
        this.textView.setTextSize(1, 16.0f);
        this.textView.setLineSpacing(AndroidUtilities.dp(2.0f), 1.0f);
        this.textView.setTextIsSelectable(true);
        this.textView.setHighlightColor(Theme.m1(0.3f, accentColor));
        this.translatedView = ViewFactory.addAndCreateTextView(scrollContent, this.textView, ViewLayoutParams.linearParamsMargins(22.0f, 0.0f, 22.0f, 8.0f, -1, -2), context);
        this.translatedView.setTextColor(secondaryColor);
        this.translatedView.setTextSize(1, 16.0f);
        this.translatedView.setLineSpacing(AndroidUtilities.dp(2.0f), 1.0f);
        this.translatedView.setTextIsSelectable(true);
        // translate() makes it visible when a request starts.
        this.translatedView.setVisibility(View.GONE);
        scrollContent.addView(this.translatedView, ViewLayoutParams.linearParamsMargins(22.0f, 4.0f, 22.0f, 8.0f, -1, -2));
        // The AI retry link appears only for on-device results, and only when the ai.ocr_enabled
        // setting is on; that setting defaults to false.
        if ("device".equals(source) && LuckgramSettings.currentConfig().getBoolean("ai.ocr_enabled", false)) {
            TextView retryView = new TextView(context);
            retryView.setText(AiErrorMessages.localize("识别得不对？用 Luckgram AI 识别", "Not right? Recognize with Luckgram AI"));
            retryView.setTextColor(accentColor);
            retryView.setTextSize(1, 14.0f);
            retryView.setPadding(0, AndroidUtilities.dp(4.0f), 0, AndroidUtilities.dp(4.0f));
            retryView.setOnClickListener(new ClickDispatcher(this, fragment, ocrResult, 4));
            scrollContent.addView(retryView, ViewLayoutParams.linearParamsMargins(22.0f, 0.0f, 22.0f, 8.0f, -2, -2));
        }
        if ("ai".equals(source)) {
            TextView sourceView = new TextView(context);
            sourceView.setText(AiErrorMessages.localize("由 Luckgram AI 识别", "Recognized by Luckgram AI"));
            sourceView.setTextColor(secondaryColor);
            sourceView.setTextSize(1, 13.0f);
            scrollContent.addView(sourceView, ViewLayoutParams.linearParamsMargins(22.0f, 0.0f, 22.0f, 8.0f, -2, -2));
        }
        // Weight 1 with zero height lets the scroll area take the space left by the title and the
        // button row.
        content.addView(scrollView, ViewLayoutParams.linearParamsWeight(1.0f, -1, 0));
        ViewGroup buttonRow = ViewFactory.createLinearLayout(context, 0);
        buttonRow.addView(createActionButton(context, R.drawable.msg_copy, AiErrorMessages.localize("复制全部", "Copy All"), accentColor, new ActionClickListener(this, 0)), ViewLayoutParams.linearParamsWeight(1.0f, 0, 64));
        buttonRow.addView(createActionButton(context, R.drawable.msg_translate, AiErrorMessages.localize("翻译", "Translate"), accentColor, new ActionClickListener(this, 1)), ViewLayoutParams.linearParamsWeight(1.0f, 0, 64));
        buttonRow.addView(createActionButton(context, R.drawable.luckgram_ai, AiErrorMessages.localize("问 AI", "Ask AI"), accentColor, new ActionClickListener(this, 2)), ViewLayoutParams.linearParamsWeight(1.0f, 0, 64));
        buttonRow.addView(createActionButton(context, R.drawable.msg_shareout, AiErrorMessages.localize("分享", "Share"), accentColor, new ActionClickListener(this, 3)), ViewLayoutParams.linearParamsWeight(1.0f, 0, 64));
        content.addView(buttonRow, ViewLayoutParams.linearParamsMargins(8.0f, 4.0f, 8.0f, 8.0f, -1, 64));
        FrameLayout root = new FrameLayout(context);
        // The content height is fixed at 80% of the display height, whatever the text length.
        root.addView(content, new FrameLayout.LayoutParams(-1, (int) (AndroidUtilities.displaySize.y * 0.8f)));
        setCustomView(root);
    }

    /**
     * Copies the full recognized text, ignoring any selection, then confirms with a bulletin in
     * the sheet's container.
     */
    public static void copyText(OcrResultSheet sheet) {
        AndroidUtilities.addToClipboard(sheet.result.getText());
        ViewGroup container = sheet.getContainerView();
        h6_2 resourcesProvider = sheet.resourcesProvider;
        new BulletinFactory(container, resourcesProvider).i(AiErrorMessages.localize("已复制", "Copied")).j();
    }

    /**
     * Builds a vertical button with the icon above the label, both tinted with the given color.
     * The label also serves as the accessibility description.
     */
    public static LinearLayout createActionButton(Context context, int iconRes, String label, int color, View.OnClickListener onClickListener) {
        LinearLayout linearLayout = ViewFactory.createLinearLayout(context, 1, 17);
        linearLayout.setBackground(Theme.g0(Theme.m1(0.12f, color), 2, -1));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(iconRes);
        imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        linearLayout.addView(imageView, ViewLayoutParams.linearParamsSized(24, 24));
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextColor(color);
        labelView.setTextSize(1, 12.0f);
        labelView.setSingleLine(true);
        linearLayout.addView(labelView, ViewLayoutParams.linearParamsMargins(0.0f, 4.0f, 0.0f, 0.0f, -2, -2));
        linearLayout.setOnClickListener(onClickListener);
        linearLayout.setContentDescription(label);
        return linearLayout;
    }

    /**
     * When AI OCR is enabled, shows message in a dialog that offers an AI retry. Otherwise shows it
     * as a plain message.
     */
    public static void showRecognizeOffer(BaseFragment fragment, File file, String message) {
        OcrEngine engine = OcrUtils.engine;
        if (LuckgramSettings.currentConfig().getBoolean("ai.ocr_enabled", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity(), 0, fragment.getResourceProvider());
            AlertDialog alertDialog = builder.a;
            alertDialog.Q = message;
            alertDialog.S = AiErrorMessages.localize("可以把这张图片发给 Luckgram AI 识别（会使用 AI 额度）。", "You can send this image to Luckgram AI to recognize it (uses your AI quota).");
            // The positive button passes the fragment and the image file to a callback for the AI
            // retry; Cancel has no listener and only closes the dialog.
            builder.l(AiErrorMessages.localize("用 Luckgram AI 识别", "Recognize with Luckgram AI"), new SwitchingCallback(12, fragment, file));
            builder.h(AiErrorMessages.localize("取消", "Cancel"), null);
            // The same photo viewer check as in showMessage decides whether the dialog is shown
            // directly or through the fragment.
            if (PhotoViewer.E1() && PhotoViewer.u1().S1()) {
                alertDialog.show();
            } else {
                fragment.showDialog(alertDialog);
            }
        } else {
            showMessage(message, fragment);
        }
    }

    public static void showMessage(String message, BaseFragment fragment) {
        if (PhotoViewer.E1() && PhotoViewer.u1().S1()) {
            Toast.makeText(fragment.getParentActivity(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Outside that case the message appears as a bulletin with an info icon on the fragment.
        BulletinFactory.b0(fragment).R(R.raw.info, 36, message).j();
    }

    /** Returns the selected part of the recognized text, or all of it when nothing is selected. */
    public final String getSelectedText() {
        CharSequence text = this.textView.getText();
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);
        // An empty or missing selection falls back to the full text. For example, start 5 and end
        // 5 return everything, while start 2 and end 7 return five characters.
        return (selectionStart < 0 || selectionEnd <= selectionStart) ? this.result.getText() : text.subSequence(selectionStart, selectionEnd).toString();
    }

    public final void translate(boolean silent) {
        if (!this.translating) {
            String targetLanguage = TranslationManager.getDefaultLanguage();
            // When silent is true and there is no target language, the call does nothing.
            if (targetLanguage == null && !silent) {
                // No target language yet: let the user pick one first.
                ActionDispatcher callback = new ActionDispatcher(this, 24);
                BaseFragment fragment = this.fragment;
                // The language picker opens only while the fragment still has an activity;
                // otherwise the call returns without doing anything.
                if (fragment != null && fragment.getParentActivity() != null) {
                    new TranslateLanguageSheet(fragment.getParentActivity(), fragment.getCurrentAccount(), StoryViewerHost.languageOf(TranslationManager.getDefaultLanguage()), fragment.getResourceProvider(), new CallbackAdapter(callback, 19)).show();
                    return;
                }
            } else if (targetLanguage != null) {
                this.translating = true;
                this.translatedView.setVisibility(View.VISIBLE);
                this.translatedView.setText(AiErrorMessages.localize("正在翻译…", "Translating…"));
                // Sends the selected text, or all of it, for translation into the default
                // language. The result's language is given as the source and may be null. The
                // reply goes to a callback bound to this sheet.
                AiClient.getInstance().translateText(getContext(), getSelectedText(), targetLanguage, this.result.language, new ResultCallback(this, 16));
                return;
            }
        }
    }
}
