package app.ocr;

import j$.util.Comparator$_CC;
import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Recognized blocks plus the overall language and where the recognition ran. The block list is a
 * read-only copy.
 */
public final class OcrResult {
    public final List blocks;
    public final String language;
    public final String source;

    public OcrResult(String str, ArrayList arrayList, String str2) {
        this.language = (str == null || str.trim().isEmpty() || "und".equals(str)) ? null : str.trim();
        // Any value but "ai", including null, counts as "device".
        this.source = "ai".equals(str2) ? "ai" : "device";
        this.blocks = DesugarCollections.unmodifiableList(new ArrayList(arrayList));
    }

    /** Returns the language that covers the most non-whitespace characters. */
    public static String dominantSource(ArrayList arrayList) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            TextBlock textBlock = (TextBlock) it.next();
            String str = textBlock.language;
            if (str != null) {
                // Whitespace is not counted, and blocks without a language are skipped.
                linkedHashMap.put(str, Integer.valueOf((((Integer) linkedHashMap.get(textBlock.language)) == null ? 0 : ((Integer) linkedHashMap.get(textBlock.language)).intValue()) + textBlock.text.replaceAll("\\s", "").length()));
            }
        }
        Iterator it2 = linkedHashMap.entrySet().iterator();
        int i = 0;
        String str2 = null;
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            // A strict greater-than plus insertion order means the first language seen wins a tie.
            // Null is returned when no block has a language or every count is zero.
            if (((Integer) entry.getValue()).intValue() > i) {
                str2 = (String) entry.getKey();
                i = ((Integer) entry.getValue()).intValue();
            }
        }
        return str2;
    }

    /** Sorts blocks top to bottom, then left to right within blocks whose centers share a row. */
    public static ArrayList groupLines(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList(arrayList);
        // Sorting by vertical center first makes each row a contiguous run.
        Collections.sort(arrayList2, Comparator$_CC.comparingDouble(new SortKeyFunction(0)));
        ArrayList arrayList3 = new ArrayList();
        int i = 0;
        while (i < arrayList2.size()) {
            BoundingBox boundingBox = ((TextBlock) arrayList2.get(i)).box;
            // Tolerance is half the height of the row's first block. For example, a center of 0.30
            // with height 0.04 gathers blocks whose centers lie within 0.28 to 0.32.
            float tolerance = boundingBox == null ? 0.0f : boundingBox.height / 2.0f;
            BoundingBox boundingBox2 = ((TextBlock) arrayList2.get(i)).box;
            float top = boundingBox2 == null ? 0.0f : boundingBox2.top + (boundingBox2.height / 2.0f);
            int i2 = i;
            ArrayList arrayList4 = new ArrayList();
            while (i2 < arrayList2.size()) {
                BoundingBox boundingBox3 = ((TextBlock) arrayList2.get(i2)).box;
                float top2 = boundingBox3 == null ? 0.0f : boundingBox3.top + (boundingBox3.height / 2.0f);
                // Each block is compared with the row's first block only, not the previous one.
                if (!(Math.abs(top2 - top) <= tolerance)) {
                    break;
                }
                arrayList4.add((TextBlock) arrayList2.get(i2));
                i2++;
            }
            Collections.sort(arrayList4, Comparator$_CC.comparingDouble(new SortKeyFunction(1)));
            arrayList3.addAll(arrayList4);
            // Always moves forward by at least one block, so the loop ends even if the first block
            // fails its own test.
            i = Math.max(i2, i + 1);
        }
        return arrayList3;
    }

    public final boolean hasText() {
        return !getText().trim().isEmpty();
    }

    /**
     * Blank blocks are skipped and the rest are joined by newlines. No blocks give an empty
     * string.
     */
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
