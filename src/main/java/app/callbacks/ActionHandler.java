/*
 * Bundles many small callbacks in one class, with the int mode, fixed at construction, choosing
 * what process and invoke do. The other callbacks ignore mode: the analytics mapper, the AI
 * availability check, the OCR visibility and file hooks, the dialog button handler and the
 * compose-panel attach. The static helpers stand on their own and share no state with the
 * instance. They read the grammar asset into a syntax highlighter, return the SRC_IN blend mode,
 * and wrap a CharSequence's char or code-point stream as the j$ IntStream type.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.ai.AiAvailability;
import app.ai.AiComposeHost;
import app.ai.AttachCallback;
import app.ai.AiComposeController;
import app.ai3.LuckgramSettings;
import app.analytics.AnalyticsDispatcher;
import app.analytics.EventSet;
import app.analytics.PlaybackAnalyticsListener;
import app.dispatch.PlaybackFailure;
import app.folders.ClickDispatcher;
import function.Mapper;
import app.imaging.BitmapProcessor;
import app.media.EventFlags;
import app.media.ListenerEvent;
import app.ocr.FileCallback;
import app.ocr.OcrLoader;
import app.ocr.OcrUtils;
import app.ocr.PatternCache;
import app.ocr.Visibility;
import app.player.PlayerEventListener;
import app.results.ResultCallback;
import app.syntax.SyntaxHighlighter;
import app.views.ViewFactory;
import app.voice.ClickAction;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.utils.code.highlight.PrismaHighlighter;

// Shared callback holder; the mode picks which behaviour a method runs.
public final class ActionHandler implements org.telegram.ui.ActionBar.d2_2, BitmapProcessor, AiAvailability, AttachCallback, Mapper, ListenerEvent, Visibility, FileCallback {
    /**
     * Set once per instance. process branches on 2 and 3 and invoke on 13 and 14; any other value
     * takes their default paths.
     */
    public final int mode;

    public ActionHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Reads the whole asset into memory and builds the highlighter from those bytes. An
     * IOException from opening or reading reaches the caller, and no highlighter is built.
     */
    public static SyntaxHighlighter loadHighlighter() throws IOException {
        String assetName = "grammars.dat";
        InputStream input = ApplicationLoader.applicationContext.getAssets().open(assetName);
        byte[] bytes;
        try {
            try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                // Copies in 8 KB chunks into a growing buffer, so the asset's size need not be
                // known in advance.
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                bytes = output.toByteArray();
            }
        } catch (Throwable error) {
            if (input != null) try {
                input.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        // Reached only on success; the stream is closed before the highlighter is built, and a
        // failing close throws IOException.
        input.close();
        PrismaHighlighter prismaHighlighter = new PrismaHighlighter(bytes);
        return new SyntaxHighlighter(prismaHighlighter);
    }

    public static BlendMode srcInBlendMode() {
        return BlendMode.SRC_IN;
    }

    public static IntStream chars(CharSequence charSequence) {
        // Converts the platform IntStream into the j$ type so callers written against that stream
        // API can consume it.
        return IntStream$VivifiedWrapper.convert(charSequence.chars());
    }

    public static IntStream codePoints(CharSequence charSequence) {
        return IntStream$VivifiedWrapper.convert(charSequence.codePoints());
    }

    // Mode 2 returns a blurred copy; mode 3 the average colour of the bottom tenth, others of the top tenth.
    @Override
    public Object process(Bitmap bitmap) {
        switch (mode) {
            case 2:
                {
                    Bitmap blurred;
                    // A null or recycled bitmap yields null instead of an exception.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The scale factor is the larger of width/90 and height/120; for a
                        // 1080×1920 bitmap that is max(12, 16) = 16.
                        blurred = Utilities.stackBlurBitmapWithScaleFactor(bitmap,
                                Math.max(bitmap.getWidth() / 90.0F, bitmap.getHeight() / 120.0F));
                        // Marks the blurred copy as opaque.
                        blurred.setHasAlpha(false);
                    } else {
                        blurred = null;
                    }
                    return blurred;
                }
            case 3:
                {
                    int color = 0;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        int height = bitmap.getHeight();
                        int width = bitmap.getWidth();
                        // Integer division sets the band start; for height 1000 the averaged rows
                        // run from 900 to 1000. A null or recycled bitmap returns 0.
                        color = Utilities.averageBitmapColor(bitmap, 0, height * 9 / 10, width, height);
                    }
                    return color;
                }
            default:
                {
                    int color = 0;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        int height = bitmap.getHeight();
                        // For height 1000 the averaged band is rows 0 to 100; the result is boxed
                        // because the interface returns Object.
                        color = Utilities.averageBitmapColor(bitmap, 0, 0, bitmap.getWidth(), height / 10);
                    }
                    return color;
                }
        }
    }

    @Override
    public Object apply(Object flags) {
        // The argument must be an EventFlags, or the cast throws ClassCastException.
        return new EventSet((EventFlags) flags);
    }

    @Override
    public boolean isAvailable(AiComposeController ctx) {
        // Reports unavailable for every controller.
        return false;
    }

    @Override
    public boolean isVisible() {
        PatternCache cache = OcrUtils.cache;
        // Visibility depends only on the "image_ocr" setting.
        return LuckgramSettings.isEnabled("image_ocr");
    }

    @Override
    public void l(org.telegram.ui.ActionBar.AlertDialog dialog, int which) {
        // Every mode dismisses the dialog; the button index is not read.
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    @Override
    public void onFileReady(org.telegram.ui.ActionBar.BaseFragment fragment, File file, MessageObject message) {
        int state = OcrLoader.state;
        // Without a parent activity no OCR load starts.
        if (fragment.getParentActivity() == null) return;
        fragment.getParentActivity();
        OcrUtils.loadCached(file, new ResultCallback(fragment, file, false, 17));
    }

    @Override
    public void attach(AiComposeHost host) {
        // The host must be an AiComposeController, or this throws ClassCastException. It builds one row
        // holding the label, a write button and a close button.
        AiComposeController ctx = (AiComposeController) host;
        // All views in the row take the input field's context.
        Context context = ctx.inputField.getContext();

        // ── Container row ─────────────────────────────────────────────
        LinearLayout row = ViewFactory.createLinearLayout(context, 0, Gravity.CENTER_VERTICAL);
        // 12dp on the leading side and 8dp on the other three.
        row.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8),
                AndroidUtilities.dp(8), AndroidUtilities.dp(8));

        // Label
        TextView label = new TextView(context);
        label.setText("Debug panel");
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        label.setTextColor(Theme.x0(null, Theme.G6, false));
        // Zero width with weight 1 gives the label all space the buttons leave, pushing both
        // buttons to the end of the row.
        row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        // Write button
        TextView btnWrite = new TextView(context);
        btnWrite.setText("写入 / Write");
        btnWrite.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnWrite.setTextColor(Theme.x0(null, Theme.n6, false));
        btnWrite.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(6),
                AndroidUtilities.dp(10), AndroidUtilities.dp(6));
        btnWrite.setOnClickListener(new ClickAction(host, 5));
        row.addView(btnWrite);

        // Close button
        TextView btnClose = new TextView(context);
        btnClose.setText("✕");
        btnClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnClose.setTextColor(Theme.x0(null, Theme.y6, false));
        btnClose.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(6),
                AndroidUtilities.dp(6), AndroidUtilities.dp(6));
        // The close handler receives both the host and the row.
        btnClose.setOnClickListener(new ClickDispatcher(6, host, row));
        row.addView(btnClose);

        // The row is handed over only after all three children are added.
        ctx.attachView(row);
    }

    @Override
    public void invoke(Object listener) {
        int mode = this.mode;
        // The listener must be a PlayerEventListener here; it receives a PlaybackFailure built
        // from 2, the timeout exception and 1003.
        if (mode == 13) {
            PlayerEventListener eventListener = (PlayerEventListener) listener;
            androidx.car.app.j_2 timeoutException = new androidx.car.app.j_2("Player release timed out.");
            PlaybackFailure playbackException = new PlaybackFailure(2, timeoutException, 1003);
            eventListener.onPlayerError(playbackException);
            return;
        }
        if (mode == 14) {
            ((PlayerEventListener) listener).onRenderedFirstFrame();
            return;
        }
        ((PlaybackAnalyticsListener) listener).getClass();
    }

    /**
     * The dispatcher and index are not stored; mode is fixed at 26. That value matches no case, so
     * process and invoke take their default paths, as with 25, 24 and 21 below.
     */
    public ActionHandler(AnalyticsDispatcher dispatcher, int index) {
        this.mode = 26;
    }

    /**
     * Only the mode is kept; dispatcher and value are dropped.
     */
    public ActionHandler(AnalyticsDispatcher dispatcher, Object value, int mode) {
        this.mode = mode;
    }

    public ActionHandler(AnalyticsDispatcher dispatcher, String text, long first, long second) {
        this.mode = 25;
    }

    public ActionHandler(AnalyticsDispatcher dispatcher, boolean flag) {
        this.mode = 24;
    }

    public ActionHandler(AnalyticsDispatcher dispatcher, boolean flag, int index) {
        this.mode = 21;
    }
}
