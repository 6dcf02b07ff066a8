/*
 * A vertical card that shows a generated image above a caption, with a row of three action buttons
 * underneath. The constructor builds a fixed 240 by 240 container that holds the image and a
 * spinner on top of it, then a caption capped at 240dp wide, then the buttons. Send to, Save and
 * Redraw are each bound to a ClickHandler with id 0, 1 or 2. The caller sets `data` before any
 * action runs. handleAction reads the image path from that message's JSON, copies the file, and
 * then either saves the copy through MediaController or opens a chat picker for it.
 */
package ai.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.article.RoundOutlineProvider;

import java.io.File;
import java.util.Locale;

import app.ai3.AiErrorMessages;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaController;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RadialProgressView;
import org.telegram.ui.DialogsActivity;
import org.telegram.ui.LaunchActivity;

import app.ai4.AiChatFragment;
import app.ai4.ChatMessage;

import app.telegram.dispatch.SaveFileCallback;

import app.util.ViewLayoutParams;

import app.translate2.TranslationDispatcher;

import v3.StringBuilderHelper;

import app.translate.TranslateSource;

public final class AiImageCard extends LinearLayout {
    public final ImageView imageView;
    public final TextView textView;
    public final LinearLayout actionRow;
    public final RadialProgressView progressView;
    public final FrameLayout container;

    /**
     * Set by the caller. handleAction and ClickHandler read its JSON and text, and both do nothing
     * while it is null.
     */
    public ChatMessage data;
    public String text;

    public AiImageCard(Context context2) {
        super(context2);
        setOrientation(LinearLayout.VERTICAL);

        container = new FrameLayout(context2);

        int cardRadiusDp = 12;
        // The 12dp corner radius is converted to pixels for the container background.
        int dp = AndroidUtilities.dp(cardRadiusDp);
        int bgColor = Theme.x0(null, Theme.ie, false);
        // Masking with 0x33FFFFFF keeps the RGB bits and caps alpha at 0x33. For example, opaque
        // 0xFF2A7FFF becomes 0x332A7FFF, a faint tint of the same color.
        int tint = bgColor & 0x33FFFFFF;
        container.setBackground(Theme.c0(dp, tint));

        imageView = new ImageView(context2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // setClipToOutline makes the center-cropped bitmap follow the outline provider's shape.
        // Without it, the outline would not clip the drawn image.
        imageView.setClipToOutline(true);

        RoundOutlineProvider rov = new RoundOutlineProvider(25);
        imageView.setOutlineProvider(rov);

        container.addView(imageView, ViewLayoutParams.frameParamsHeight(-1.0F, -1));

        progressView = new RadialProgressView(context2, null);
        progressView.setSize(AndroidUtilities.dp(32));
        progressView.setProgressColor(Theme.x0(null, Theme.ie, false));
        // The spinner is drawn at 32dp inside a centered 48 by 48 box. It is added after the
        // image, so the FrameLayout draws it on top.
        container.addView(progressView, ViewLayoutParams.frameParamsSized(48, 48, Gravity.CENTER));

        int imgW = 240;
        int imgH = 240;
        // The container is fixed at 240 by 240, and the caption's max width of 240dp keeps the
        // text no wider than the image.
        addView(container, ViewLayoutParams.linearParamsSized(imgW, imgH));

        textView = new TextView(context2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        textView.setTextColor(Theme.x0(null, Theme.ec, false));

        textView.setMaxWidth(AndroidUtilities.dp(240));

        float textMarginLeft = 0;
        float textMarginTop = 6;
        float textMarginRight = 0;
        int textMarginBottom = 0;
        LinearLayout.LayoutParams textLp = ViewLayoutParams.linearParamsMargins(textMarginLeft, textMarginTop, textMarginRight, textMarginBottom, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(textView, textLp);

        actionRow = new LinearLayout(context2);
        // The buttons sit side by side.
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        float actionMarginLeft = 0;
        float actionMarginTop = 4;
        float actionMarginRight = 0;
        int actionMarginBottom = 0;
        LinearLayout.LayoutParams rowLp = ViewLayoutParams.linearParamsMargins(actionMarginLeft, actionMarginTop, actionMarginRight, actionMarginBottom, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(actionRow, rowLp);

        // Each label comes from AiErrorMessages.localize with two variants. The order of the
        // addView calls fixes the buttons' left-to-right order, and ClickHandler maps ids 0, 1 and
        // 2 to send, save and redraw.
        String label1 = AiErrorMessages.localize("\u53d1\u9001\u7ed9\u2026", "Send to\u2026");
        actionRow.addView(createButton(context2, label1, new ClickHandler(this, 0)));

        String label2 = AiErrorMessages.localize("\u4fdd\u5b58", "Save");
        actionRow.addView(createButton(context2, label2, new ClickHandler(this, 1)));

        String label3 = AiErrorMessages.localize("\u91cd\u753b", "Redraw");
        actionRow.addView(createButton(context2, label3, new ClickHandler(this, 2)));
    }

    /**
     * Builds one action button: bold 14dp text, 8dp horizontal and 6dp vertical padding, and the
     * given listener already attached.
     */
    public static TextView createButton(Context context2, String tag, View.OnClickListener onClickListener) {
        TextView tvBtn7 = new TextView(context2);
        tvBtn7.setText(tag);
        tvBtn7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        tvBtn7.setTypeface(AndroidUtilities.bold());

        int btnColor = Theme.x0(null, Theme.gc, false);
        tvBtn7.setTextColor(btnColor);

        int btnPx = 8;
        int btnPy = 6;
        int lpx = AndroidUtilities.dp(btnPx);
        int lpy = AndroidUtilities.dp(btnPy);
        int rpx = AndroidUtilities.dp(btnPx);
        int rpy = AndroidUtilities.dp(btnPy);
        tvBtn7.setPadding(lpx, lpy, rpx, rpy);

        int selectorType = 2;
        int bgKey = Theme.i6;
        int bgColor = Theme.x0(null, bgKey, false);
        tvBtn7.setBackground(Theme.g0(bgColor, selectorType, -1));

        tvBtn7.setOnClickListener(onClickListener);
        return tvBtn7;
    }

    /**
     * Each guard returns silently: a missing message, JSON, "path", top AiChatFragment or file on
     * disk ends the action. After the guards, kind 10 saves and any other kind sends.
     */
    public final void handleAction(TranslateSource action) {
        if (data == null) {
            return;
        }

        JSONObject json = data.data;
        if (json == null) {
            return;
        }

        // The null fallback makes a missing "path" key come back as null, so the check below
        // catches it.
        String path = json.optString("path", null);
        AiChatFragment chat = null;
        // The fragment is taken from LaunchActivity rather than from the card, so actions run only
        // while an AiChatFragment is the last fragment.
        BaseFragment fragment = LaunchActivity.getLastFragment();
        if (fragment instanceof AiChatFragment) {
            chat = (AiChatFragment) fragment;
        }

        if (path == null || chat == null) {
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            return;
        }

        switch (action.kind) {
            case 10:
                // Save
                Activity activity = chat.getParentActivity();
                if (activity == null) {
                    return;
                }

                // On API 28 and below, saving needs WRITE_EXTERNAL_STORAGE, and 0 is the granted
                // result. If it is not granted, the method requests it with code 4 and returns
                // without saving; nothing here retries.
                if (Build.VERSION.SDK_INT <= 28) {
                    int hasPermission = activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (hasPermission != 0) {
                        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                        int reqCode = 4;
                        activity.requestPermissions(perms, reqCode);
                        return;
                    }
                }

                // Save works on a fresh copy in FileLoader's directory, not on the original path.
                // A null copy means the copy failed and was already logged.
                File saveFile = AiImageUtils.copyImageFile(file);
                if (saveFile == null) {
                    return;
                }

                // The MIME type comes from the lowercased name. For example, "sampleapp_ai_17.JPG"
                // ends in ".jpg" and gets image/jpeg, while ".png" or any other ending gets
                // image/png.
                String fileName = saveFile.getName().toLowerCase(Locale.ROOT);
                String mime = "image/png";
                if (fileName.endsWith(".jpg")) {
                    mime = "image/jpeg";
                }

                SaveFileCallback saveCallback = new SaveFileCallback(17, chat, saveFile);
                String absPath = saveFile.getAbsolutePath();
                int defFlag = 0;
                MediaController.saveFile(absPath, activity, defFlag, null, mime, saveCallback);
                return;
            default:
                // Send to
                File sendFile = AiImageUtils.copyImageFile(file);
                if (sendFile == null) {
                    return;
                }

                String onlySelectKey = "onlySelect";
                String dialogsTypeKey = "dialogsType";
                boolean onlySelectVal = true;
                int dialogsTypeVal = 3;

                // The helper gets the type value first, then both keys, then the flag; keep that
                // order when editing.
                Bundle args = StringBuilderHelper.createBundle(dialogsTypeVal, onlySelectKey, dialogsTypeKey, onlySelectVal);

                DialogsActivity picker = new DialogsActivity(args);
                // The dispatcher holds 3, the chat and the copied file. It is assigned to the
                // picker before presentFragment is called.
                TranslationDispatcher disp = new TranslationDispatcher(3, chat, sendFile);
                picker.C2 = disp;
                chat.presentFragment(picker);
                return;
        }
    }
}
