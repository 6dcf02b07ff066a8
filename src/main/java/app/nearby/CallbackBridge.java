package app.nearby;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramAiError;
import app.translate2.TranslationManager;
import app.velvavio.TextRegion;
import app.velvavio.VelvaVioFragment;

import java.util.List;

/**
 * Kind 23: the translations of one image-translation run (index is the run's serial). Stale runs
 * are dropped; otherwise each region gets its translation, the translations are painted over the
 * image and the result is shown. For the send-back context, target is the photo viewer and index
 * the entry to replace.
 */
public final class CallbackBridge {
    public final Object target;
    public final int index;
    public final int kind;

    public CallbackBridge(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    public final void onResult(List translations, String sourceLanguage, LuckgramAiError error) {
        VelvaVioFragment fragment = (VelvaVioFragment) target;
        // A newer run or a closed screen has raised the serial since this run started.
        if (index != fragment.requestSerial || fragment.isFinishing()) {
            return;
        }
        boolean any = false;
        for (int i = 0; i < fragment.blocks.size(); i++) {
            TextRegion region = (TextRegion) fragment.blocks.get(i);
            String translation = translations != null && i < translations.size() ? (String) translations.get(i) : null;
            region.translation = TextUtils.isEmpty(translation) ? null : translation;
            any |= region.translation != null;
        }
        if (sourceLanguage != null && !sourceLanguage.isEmpty() && !"und".equals(sourceLanguage)) {
            fragment.sourceLanguage = sourceLanguage;
            fragment.updateTitle();
        }
        if (!any) {
            fragment.setStatus(error != null ? TranslationManager.errorMessage(error) : AiErrorMessages.localize("没有需要翻译的文字", "Nothing needed translating"));
            fragment.applyTranslatedBitmap(fragment.originalBitmap);
            return;
        }
        fragment.setStatus(null);
        fragment.applyTranslatedBitmap(render(fragment.originalBitmap, fragment.blocks));
    }

    /**
     * Copies the image and, for every translated region, covers the original text with a box of
     * the region's average colour and writes the translation inside, shrinking the text until it
     * fits the box (and at most the region's line count, plus one).
     */
    public static Bitmap render(Bitmap source, List regions) {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        int width = out.getWidth();
        int height = out.getHeight();
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        for (Object item : regions) {
            TextRegion region = (TextRegion) item;
            if (region.translation == null) {
                continue;
            }
            RectF box = new RectF(region.left * width, region.top * height, region.right * width, region.bottom * height);
            if (box.width() < 2 || box.height() < 2) {
                continue;
            }
            int background = averageColor(source, box);
            fill.setColor(background);
            canvas.drawRoundRect(box, box.height() * 0.08f, box.height() * 0.08f, fill);
            textPaint.setColor(luminance(background) > 0.55f ? Color.BLACK : Color.WHITE);
            int boxWidth = Math.max(1, (int) box.width());
            int maxLines = region.maxLines + 1;
            float size = box.height() / region.maxLines * 0.8f;
            StaticLayout layout;
            while (true) {
                textPaint.setTextSize(size);
                layout = StaticLayout.Builder.obtain(region.translation, 0, region.translation.length(), textPaint, boxWidth)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setIncludePad(false)
                        .build();
                if ((layout.getHeight() <= box.height() && layout.getLineCount() <= maxLines) || size <= 6f) {
                    break;
                }
                size *= 0.9f;
            }
            canvas.save();
            canvas.clipRect(box);
            canvas.translate(box.left, box.top + Math.max(0, (box.height() - layout.getHeight()) / 2f));
            layout.draw(canvas);
            canvas.restore();
        }
        return out;
    }

    /** Average of a 5x5 grid of samples inside the box. */
    public static int averageColor(Bitmap bitmap, RectF box) {
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                int x = (int) Math.min(bitmap.getWidth() - 1, Math.max(0, box.left + box.width() * (i + 0.5f) / 5));
                int y = (int) Math.min(bitmap.getHeight() - 1, Math.max(0, box.top + box.height() * (j + 0.5f) / 5));
                int c = bitmap.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    public static float luminance(int color) {
        return (0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color)) / 255f;
    }
}
