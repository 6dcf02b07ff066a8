// Stand-in for ML Kit's on-device TextRecognizer (library, short name zzn): g() recognizes an
// image through Debian's tesseract (TesseractRunner) on the recognizer's own thread and answers
// with the Text model of the commit (PostDraft > FormattedPost blocks > ChannelPostB lines).
// The recognized language of a block is left unset, as the on-device recognizer often leaves it.
package com.google.mlkit.vision.text.internal;

import android.graphics.Rect;

import app.codec.v_2;
import app.image.OcrImage;
import app.post.ChannelPostB;
import app.post.FormattedPost;
import app.post.LifecycleResource;
import app.post.PostDraft;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class zzn implements LifecycleResource {
    public final TextRecognizerOptionsInterface options;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TextRecognizer");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean closed;

    public zzn(TextRecognizerOptionsInterface options) {
        this.options = options;
    }

    /** process(image). */
    public Task g(OcrImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("recognizer closed"));
        }
        return Tasks.call(executor, () -> {
            TesseractRunner.Result result = TesseractRunner.recognize(image.getBitmap(), options.getTesseractLanguages());
            v_2 blocks = new v_2();
            for (TesseractRunner.Block block : result.blocks) {
                ArrayList lines = new ArrayList();
                for (TesseractRunner.Line line : block.lines) {
                    lines.add(new ChannelPostB(line.text, new Rect(line.box), null, null));
                }
                blocks.add(new FormattedPost(block.getText(), new Rect(block.box), null, null, new v_2(lines)));
            }
            return new PostDraft(result.getText(), blocks);
        });
    }

    @Override
    public void close() {
        closed = true;
        executor.shutdown();
    }
}
