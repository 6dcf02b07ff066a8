// Part of the stand-in for ML Kit's on-device text recognizer (library): recognition is handed
// on to Debian's tesseract command (packages tesseract-ocr plus tesseract-ocr-eng, -chi-sim, -jpn,
// -kor). The bitmap is written to a temporary PNG, tesseract's TSV output is read back and
// grouped into blocks and lines with pixel boxes, as the recognizer reports them.
package com.google.mlkit.vision.text.internal;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class TesseractRunner {

    public static final class Line {
        public final String text;
        public final Rect box;

        Line(String text, Rect box) {
            this.text = text;
            this.box = box;
        }
    }

    public static final class Block {
        public final List<Line> lines = new ArrayList<>();
        public final Rect box = new Rect();

        /** The lines joined by newlines. */
        public String getText() {
            StringBuilder sb = new StringBuilder();
            for (Line line : lines) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line.text);
            }
            return sb.toString();
        }
    }

    public static final class Result {
        public final List<Block> blocks = new ArrayList<>();

        /** The blocks joined by newlines. */
        public String getText() {
            StringBuilder sb = new StringBuilder();
            for (Block block : blocks) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(block.getText());
            }
            return sb.toString();
        }
    }

    public static String executable = "tesseract";

    /** Runs tesseract with the given language models (for example "eng" or "jpn+eng"). */
    public static Result recognize(Bitmap bitmap, String languages) throws IOException, InterruptedException {
        File image = File.createTempFile("ocr-", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return recognize(image, languages);
        } finally {
            image.delete();
        }
    }

    public static Result recognize(File image, String languages) throws IOException, InterruptedException {
        ProcessBuilder builder = new ProcessBuilder(executable, image.getAbsolutePath(), "stdout", "-l", languages, "tsv");
        builder.redirectError(ProcessBuilder.Redirect.DISCARD);
        // One thread: on a busy machine tesseract's spinning worker threads take minutes, not a second.
        builder.environment().put("OMP_THREAD_LIMIT", "1");
        Process process = builder.start();
        ArrayList<String> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String row;
            while ((row = reader.readLine()) != null) {
                rows.add(row);
            }
        }
        if (!process.waitFor(120, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IOException("tesseract timed out");
        }
        if (process.exitValue() != 0) {
            throw new IOException("tesseract failed with exit code " + process.exitValue());
        }
        return parseTsv(rows);
    }

    /**
     * TSV columns: level, page, block, paragraph, line, word, left, top, width, height, conf,
     * text. Words (level 5) are gathered per line; a block's box is the union of its lines.
     */
    public static Result parseTsv(List<String> rows) {
        LinkedHashMap<String, LinkedHashMap<String, ArrayList<String[]>>> blocks = new LinkedHashMap<>();
        for (String row : rows) {
            String[] cols = row.split("\t", -1);
            if (cols.length < 12 || !"5".equals(cols[0])) {
                continue;
            }
            if (cols[11].trim().isEmpty()) {
                continue;
            }
            String blockKey = cols[1] + "/" + cols[2];
            String lineKey = cols[3] + "/" + cols[4];
            blocks.computeIfAbsent(blockKey, k -> new LinkedHashMap<>()).computeIfAbsent(lineKey, k -> new ArrayList<>()).add(cols);
        }
        Result result = new Result();
        for (Map<String, ArrayList<String[]>> lines : blocks.values()) {
            Block block = new Block();
            boolean first = true;
            for (ArrayList<String[]> words : lines.values()) {
                StringBuilder text = new StringBuilder();
                Rect box = null;
                String previous = null;
                for (String[] word : words) {
                    String w = word[11].trim();
                    // CJK words are written without spaces between them.
                    if (previous != null && !(isCjk(previous.codePointBefore(previous.length())) && isCjk(w.codePointAt(0)))) {
                        text.append(' ');
                    }
                    text.append(w);
                    previous = w;
                    int left = Integer.parseInt(word[6]);
                    int top = Integer.parseInt(word[7]);
                    Rect wordBox = new Rect(left, top, left + Integer.parseInt(word[8]), top + Integer.parseInt(word[9]));
                    if (box == null) {
                        box = wordBox;
                    } else {
                        box.union(wordBox);
                    }
                }
                block.lines.add(new Line(text.toString(), box));
                if (first) {
                    block.box.set(box);
                    first = false;
                } else {
                    block.box.union(box);
                }
            }
            result.blocks.add(block);
        }
        return result;
    }

    public static boolean isCjk(int cp) {
        Character.UnicodeScript s = Character.UnicodeScript.of(cp);
        return s == Character.UnicodeScript.HAN || s == Character.UnicodeScript.HIRAGANA || s == Character.UnicodeScript.KATAKANA || s == Character.UnicodeScript.HANGUL;
    }
}
