/*
 * Holds patterns for message-ID citations and splits AI replies into bullet points.
 */
package ai.summary;

import app.views.ViewFactory;

import java.util.ArrayList;
import java.util.regex.Pattern;

public abstract class SummaryParser {
    /**
     * Matches an ID list in ASCII or full-width brackets or parentheses, with an optional "#" and
     * comma, full-width comma or "、" separators, such as "[#12, #34]" or "（12、34）". The closing
     * mark need not match the opening one.
     */
    public static final Pattern citationPattern = Pattern.compile("[\\[（(]\\s*#?\\d+(?:\\s*[,，、]\\s*#?\\d+)*\\s*[\\]）)]");
    public static final Pattern numberPattern = Pattern.compile("\\d+");

    // Splits a model reply into bullet points; unmarked lines continue the previous point.
    public static ArrayList parseBulletPoints(String input) {
        ArrayList points = new ArrayList();
        if (input != null) {
            for (String raw : input.split("\n")) {
                String line = raw.trim();
                if (!line.isEmpty()) {
                    // Because lines are trimmed first, a bare "-" is not a marker. Numbered
                    // markers allow one or two digits, so "12) Beta" gives "Beta" while "123. x"
                    // counts as plain text.
                    if (line.startsWith("- ") || line.startsWith("* ") || line.startsWith("• ")) {
                        line = line.substring(2).trim();
                    } else if (line.matches("^\\d{1,2}[.)、]\\s*.*")) {
                        line = line.replaceFirst("^\\d{1,2}[.)、]\\s*", "");
                    } else if (!points.isEmpty()) {
                        points.set(points.size() - 1, ((String) ViewFactory.fromEnd(1, points)) + " " + line);
                        continue;
                    }
                    if (!line.isEmpty()) {
                        points.add(line);
                    }
                }
            }
        }
        return points;
    }
}
