/*
 * Turns image files and recognizer output into OcrResult data and delivers results or errors to
 * callbacks. loadCached and runRecognition check the file first. loadCached answers from the
 * shared LRU cache on the UI thread, or hands the work to a task on Utilities.globalQueue.
 * runRecognition routes through AI consent before queueing its task. buildResult converts a
 * PostDraft of segments into an OcrResult by normalizing pixel rectangles to image fractions,
 * choosing a language per block and grouping blocks. getRecognizer lazily builds one recognizer
 * per script, and decodeBitmap produces a downscaled, EXIF-rotated bitmap.
 */
package app.ocr;

import app.ai3.AiClient;

import app.callbacks.ConsentAction;
import app.callbacks.RecognitionRunnable;

import app.dispatch.ActionRunnable;

import app.entity.PostEntity;

import app.exif.ExifReader;

import app.chinese.ChineseRecognizerBuilder;
import app.japanese.JapaneseRecognizerBuilder;
import app.korean.KoreanRecognizerBuilder;
import app.latin.LatinRecognizerBuilder;

import app.post.ChannelPostB;
import app.post.FormattedPost;
import app.post.LifecycleResource;
import app.post.PostDraft;

import app.proxy2.RecognizerFactory;
import app.proxy2.TextScore;

import app.recognition.RecognitionCallback;

import app.scan.ScanObject;

import app.voice.TaskDispatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.text.internal.zzn;

import j$.util.DesugarCollections;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.Utilities;

public abstract class OcrUtils {

    /** Engine used when set; the default path uses the on-device recognizers below. */
    public static OcrEngine engine;

    /**
     * One lazily created recognizer per script, assigned by getRecognizer under its class lock and
     * null until first requested.
     */
    public static zzn recognizerLatin;
    public static zzn recognizerJapanese;
    public static zzn recognizerKorean;
    public static zzn recognizerChinese;


    /**
     * Shared result cache keyed by absolute file path, with capacity 8, load factor 0.75 and limit
     * selector 0, so it holds at most 8 entries. Access order makes each get mark an entry as most
     * recent, so the least recently used entry is evicted first. Because get restructures the map,
     * loadCached reads it inside synchronized (cache).
     */
    public static final PatternCache cache = new PatternCache(

            0.75f,
            8,
            0,
            true

    );


    /**
     * Converts a pixel Rect into fractions of the image size, clamping each edge to 0..1. It takes
     * the smaller edge as left or top and the absolute difference as width or height, so an
     * inverted rect still gives a non-negative box. A null rect, or a non-positive width or
     * height, gives an all-zero box instead of dividing by zero. For example, Rect(100, 50, 300,
     * 150) in a 400x200 image gives left 0.25, top 0.25, width 0.5 and height 0.5.
     */
    public static BoundingBox normalizeBox(Rect box, int width, int height) {

        if (box == null)
            return new BoundingBox(0, 0, 0, 0);

        float left = box.left, top = box.top, right = box.right, bottom = box.bottom;

        return (width <= 0 || height <= 0) ? new BoundingBox(0, 0, 0, 0)

            : new BoundingBox(

                    Math.min(Math.max(0, Math.min(1, left / (float)width)), Math.max(0, Math.min(1, right / (float)width))),
                    Math.min(Math.max(0, Math.min(1, top / (float)height)), Math.max(0, Math.min(1, bottom / (float)height))),

                    Math.abs(Math.max(0, Math.min(1, right / (float)width)) - Math.max(0, Math.min(1, left / (float)width))),
                    Math.abs(Math.max(0, Math.min(1, bottom / (float)height)) - Math.max(0, Math.min(1, top / (float)height)))

            );

    }


    /**
     * Decodes the file so its longer side is at most 2560 pixels and the image is upright. Returns
     * null when the decoder yields no bitmap or when an error reaches the outer catch, which logs
     * it.
     */
    public static Bitmap decodeBitmap(File imageFile) {

        try {

            final int maxSize = 2560;

            BitmapFactory.Options bmOptions = new BitmapFactory.Options();

            // This first pass reads only the dimensions, so no pixel memory is allocated before
            // the sample size is known.
            bmOptions.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bmOptions);

            int scaleFactor = 1;

            int largest = Math.max(bmOptions.outWidth, bmOptions.outHeight);

            // Doubles the sample size while the longer side would still exceed 5120, twice the
            // target; a 12000 px side goes 12000, 6000, 3000, ending with scaleFactor 4. The
            // matrix below does the final downscale. A failed bounds read leaves the dimensions at
            // -1, so the loop does not run.
            while (largest / scaleFactor > maxSize * 2) { scaleFactor *= 2; }

            bmOptions.inJustDecodeBounds = false;
            bmOptions.inSampleSize = scaleFactor;

            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bmOptions);

            if (bitmap == null)
                return null;

            int rotation = 0;

            // EXIF values 6, 8 and 3 are the standard 90, 270 and 180 degree orientations. Any
            // other value, or a failure reading the tags, leaves rotation at 0, so the image is
            // still returned unrotated.
            try {

                ExifReader exifReader = new ExifReader(imageFile.getAbsolutePath());
                int orientation = exifReader.getOrientation();

                switch (orientation) {

                    case 6:
                        rotation = 90;
                        break;

                    case 8:
                        rotation = 270;
                        break;

                    case 3:
                        rotation = 180;

                }

            }
            catch (Throwable e) {}

            // Continuing the example, a 3000 px longer side gives scale 2560/3000 ≈ 0.853. Smaller
            // images keep scale 1 because the factor is capped, so nothing is enlarged.
            float scale = Math.min(1, maxSize / (float)Math.max(bitmap.getWidth(), bitmap.getHeight()));

            // Skips a second copy when neither scaling nor rotation is needed.
            if (rotation == 0 && scale >= 1)
                return bitmap;

            Matrix matrix = new Matrix();

            matrix.postScale(scale, scale);
            matrix.postRotate(rotation);

            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // createBitmap may return the same instance, so the source is recycled only when a new
            // bitmap was made; recycling the returned bitmap would hand the caller a dead one.
            if (scaledBitmap != bitmap)
                bitmap.recycle();

            return scaledBitmap;

        }
        catch (Throwable e) {

            FileLog.e(e);

        }

        return null;

    }


    /**
     * Posts an ActionRunnable in mode 1, carrying the callback and message, to the UI thread. The
     * callers shown return right after calling this.
     */
    public static void postError(

            final ResultCallback callback,
            final String message

    ) {

        AndroidUtilities.runOnUIThread(

                new ActionRunnable(
                        1,
                        callback,
                        message
                )

        );

    }


    /**
     * Requires exactly four corner points and a positive image size, and returns null otherwise.
     * Each point is divided by the image size and clamped to 0..1, so (200, 300) in a 400x200
     * image becomes (0.5, 1.0).
     */
    public static ScanObject normalizePoints(Point[] points, int width, int height) {

        if (points == null || points.length != 4 || width <= 0 || height <= 0)
            return null;

        float[] x = new float[4];
        float[] y = new float[4];

        for (int i=0; i<4; i++) {

            x[i] = Math.max(0, Math.min(1, points[i].x / (float)width));
            y[i] = Math.max(0, Math.min(1, points[i].y / (float)height));

        }

        return new ScanObject(6);

    }


    /**
     * A missing file is reported as "no_image". A cache hit is posted to the UI thread through
     * ResultDispatch mode 0, so it is not delivered synchronously inside this call. A miss posts a
     * TaskDispatcher with the file, the callback and the path key on Utilities.globalQueue.
     */
    public static void loadCached(final File file, final ResultCallback callback) {

        if (!file.exists()) {

            postError(callback, "no_image");
            return;

        }

        final String key = file.getAbsolutePath();
        OcrResult cached;

        if (key == null) {

            cached = null;

        }
        else {

            // Locks the cache because access order makes get a structural change.
            synchronized (cache) {

                cached = (OcrResult) cache.get(key);

            }

        }

        if (cached != null) {

            AndroidUtilities.runOnUIThread(

                    new ResultDispatch(callback, cached, 0)

            );

            return;

        }

        Utilities.globalQueue.postRunnable(

                new TaskDispatcher(file, callback, key)

        );

    }


    /**
     * A null or missing file ends with "no_image" on the UI thread. Without consent, the context,
     * file, hint and callback are packed into a ConsentAction (mode 1) for
     * AiClient.requireConsent, and nothing is queued. Otherwise a RecognitionRunnable (mode 5),
     * carrying the client and hint, runs on Utilities.globalQueue.
     */
    public static void runRecognition(

            Context context,

            File file,
            String ocrHint,

            RecognitionCallback callback

    ) {

        if (file == null || !file.exists()) {

            postError(callback, "no_image");

            return;

        }

        AiClient client = AiClient.getInstance();

        if (!AiClient.isConsentGiven()) {

            AiClient.requireConsent(

                    context,
                    new ConsentAction(

                            context,
                            file,

                            ocrHint,
                            callback,

                            1

                    )

            );

            return;

        }

        Utilities.globalQueue.postRunnable(

                new RecognitionRunnable(

                        file,
                        callback,
                        client,

                        ocrHint,
                        5

                )

        );

    }


    /**
     * Lazily creates one recognizer per script. synchronized ensures concurrent callers share a
     * single instance. 'z', 'j' and 'k' select Chinese, Japanese and Korean; any other char selects
     * Latin. The text task asks for 'z' first, so Chinese needs its own recognizer.
     */
    public static synchronized LifecycleResource getRecognizer(char
                                                                       type) {

        switch (type) {

            case 'j':

                if (recognizerJapanese == null)
                    recognizerJapanese = RecognizerFactory.create(new JapaneseRecognizerBuilder());

                return recognizerJapanese;

            case 'z':

                if (recognizerChinese == null)
                    recognizerChinese = RecognizerFactory.create(new ChineseRecognizerBuilder());

                return recognizerChinese;

            case 'k':

                if (recognizerKorean == null)
                    recognizerKorean = RecognizerFactory.create(new KoreanRecognizerBuilder());

                return recognizerKorean;

            default:

                if (recognizerLatin == null)
                    recognizerLatin = RecognizerFactory.create(new LatinRecognizerBuilder());

                return recognizerLatin;

        }

    }


    /**
     * Each segment becomes a TextBlock of TextLines with boxes given as fractions of width x
     * height. Its language comes from character counts or the segment's hint, and its box comes
     * from the segment or is merged from its lines. Blocks with blank text are dropped.
     * OcrResult.groupLines and dominantLanguage then produce the final block list and the overall
     * language, and the result is tagged "device".
     */
    public static OcrResult buildResult(PostDraft draft, int width, int height) {

        ArrayList blocks = new ArrayList();

        for (Object item : DesugarCollections.unmodifiableList(draft.segments)) {

            FormattedPost segment = (FormattedPost) item;

            ArrayList lines = new ArrayList();

            List entities;

            // Only the reference to the entity list is read under the segment's lock; the
            // iteration below runs outside the lock.
            synchronized (segment) {

                entities = segment.entities;

            }

            Iterator it = entities.iterator();

            while (it.hasNext()) {

                PostEntity source = (ChannelPostB)it.next();

                String text = source.getText();

                Rect rectBox = (Rect) source.box;

                BoundingBox box = normalizeBox(rectBox, width, height);
                normalizePoints((Point[]) source.corners, width, height);

                lines.add(new TextLine(text, box));

            }

            String hint = (String)segment.language;

            String text = segment.getText();
            // counts of kana, hangul and han characters pick the language
            int jp = TextScore.countChar('k', text);
            int kp = TextScore.countChar('h', text);
            int cp = TextScore.countChar('z', text);

            // Rules are tried in order, and cp / 2 uses integer division. jp = 1 and cp = 8 give 5
            // >= 4, so "ja". jp = 0, kp = 3 and cp = 3 give "ko". cp = 4 with a count of 12 for
            // 'l' gives 12 >= 12, so "zh". Anything else gives null.
            String lang = jp > 0 && jp * 5 >= cp / 2
                    ? "ja"
                    : kp > 0 && kp >= cp
                    ? "ko"
                    : cp > 0 && cp * 3 >= TextScore.countChar('l', text)
                    ? "zh"
                    : null;

            if (lang == null) {

                // A blank hint or "und" does not count, so lang stays null.
                if (hint != null && !hint.trim().isEmpty() && !"und".equals(hint))
                    lang = hint.trim();

            }

            Rect segmentRect = (Rect)segment.box;
            BoundingBox box = segmentRect != null ? normalizeBox(segmentRect, width, height) : null;
            TextBlock block;

            // The segment's own box wins when present; otherwise the block box is the union of its
            // line boxes.
            if (box != null) {

                String fullText = segment.getText();

                normalizePoints((Point[]) segment.corners, width, height);
                block = new TextBlock(fullText, lang, box, lines);

            }
            else {

                ArrayList collected = new ArrayList();

                for (Object line : lines) {

                    TextLine part = (TextLine) line;

                    BoundingBox partBox = part.box;

                    if (partBox != null)
                        collected.add(partBox);

                }

                // Stays null when no line had a box.
                BoundingBox merged = null;

                if (!collected.isEmpty()) {

                    // Starting at 1 for left/top and 0 for right/bottom lets the first box set all
                    // four edges. Boxes (0.1, 0.2, 0.3, 0.1) and (0.2, 0.4, 0.5, 0.1) give left
                    // 0.1, top 0.2, right 0.7 and bottom 0.5, so width 0.6 and height 0.3.
                    float left = 1;
                    float top = 1;

                    float right = 0;
                    float bottom = 0;

                    for (Object entry : collected) {

                        BoundingBox b = (BoundingBox) entry;

                        float x = b.left;
                        float y = b.top;

                        left = Math.min(left, x);
                        top = Math.min(top, y);

                        right = Math.max(right, x + b.width);
                        bottom = Math.max(bottom, y + b.height);

                    }

                    merged = new BoundingBox(

                            left,
                            top,

                            Math.max(0, right - left),
                            Math.max(0, bottom - top)

                    );

                }

                block = new TextBlock(null, lang, merged, lines);

            }

            // Blocks whose text is whitespace only are not kept.
            if (!block.text.trim().isEmpty())
                blocks.add(block);

        }

        ArrayList grouped = OcrResult.groupLines(blocks);
        String language = OcrResult.dominantLanguage(grouped);

        return new OcrResult(language, grouped, "device");

    }

}
