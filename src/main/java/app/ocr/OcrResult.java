/*
 * Holds the outcome of one text recognition: a read-only copy of the text blocks, a normalized
 * language code, and a source that is either "ai" or "device". Two static helpers prepare block
 * lists: dominantLanguage weighs languages by character count, and groupLines puts blocks into
 * reading order. getText joins the non-blank blocks with newlines, and hasText tests whether that
 * join has any non-whitespace.
 */
package app.ocr;

import j$.util.Comparator$_CC;
import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OcrResult {
    public final List blocks;
    public final String language;
    public final String source;

    public OcrResult(String language, ArrayList blocks, String source) {
        // Blank codes and "und" become null, and other codes are trimmed, so " en " is stored as
        // "en".
        this.language = (language == null || language.trim().isEmpty() || "und".equals(language)) ? null : language.trim();
        // Any other source, including null, is recorded as "device".
        this.source = "ai".equals(source) ? "ai" : "device";
        this.blocks = DesugarCollections.unmodifiableList(new ArrayList(blocks));
    }

    /** Returns the language that covers the most non-whitespace characters. */
    public static String dominantLanguage(ArrayList blocks) {
        // Insertion order means a tie goes to the language seen first, because only a strictly
        // larger count replaces the leader.
        LinkedHashMap counts = new LinkedHashMap();
        Iterator it = blocks.iterator();
        while (it.hasNext()) {
            TextBlock textBlock = (TextBlock) it.next();
            String language = textBlock.language;
            if (language != null) {
                // Adds the block's length with all whitespace removed; for example, "a b" adds 2.
                counts.put(language, Integer.valueOf((((Integer) counts.get(textBlock.language)) == null ? 0 : ((Integer) counts.get(textBlock.language)).intValue()) + textBlock.text.replaceAll("\\s", "").length()));
            }
        }
        Iterator entries = counts.entrySet().iterator();
        int maxCount = 0;
        String dominant = null;
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            if (((Integer) entry.getValue()).intValue() > maxCount) {
                dominant = (String) entry.getKey();
                maxCount = ((Integer) entry.getValue()).intValue();
            }
        }
        // Null when no block has a language or every counted length is zero.
        return dominant;
    }

    /** Sorts blocks top to bottom, then left to right within blocks whose centers share a row. */
    public static ArrayList groupLines(ArrayList blocks) {
        ArrayList sorted = new ArrayList(blocks);
        Collections.sort(sorted, Comparator$_CC.comparingDouble(new SortKeyFunction(0)));
        ArrayList result = new ArrayList();
        int start = 0;
        while (start < sorted.size()) {
            BoundingBox rowBox = ((TextBlock) sorted.get(start)).box;
            // A row takes each following block whose center lies within half the first block's
            // height of that block's center. For example, top 0.10 and height 0.04 give center
            // 0.12, so centers from 0.10 to 0.14 join the row.
            float tolerance = rowBox == null ? 0.0f : rowBox.height / 2.0f;
            float rowCenter = rowBox == null ? 0.0f : rowBox.top + (rowBox.height / 2.0f);
            int end = start;
            ArrayList row = new ArrayList();
            while (end < sorted.size()) {
                BoundingBox box = ((TextBlock) sorted.get(end)).box;
                float center = box == null ? 0.0f : box.top + (box.height / 2.0f);
                if (!(Math.abs(center - rowCenter) <= tolerance)) {
                    break;
                }
                row.add(sorted.get(end));
                end++;
            }
            Collections.sort(row, Comparator$_CC.comparingDouble(new SortKeyFunction(1)));
            result.addAll(row);
            // Continues with the first block not placed in this row, and always moves forward by
            // at least one.
            start = Math.max(end, start + 1);
        }
        return result;
    }

    public final boolean hasText() {
        return !getText().trim().isEmpty();
    }

    public final String getText() {
        StringBuilder sb = new StringBuilder();
        for (TextBlock textBlock : (List<TextBlock>) this.blocks) {
            if (!textBlock.text.trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(textBlock.text);
            }
        }
        return sb.toString();
    }
}
