/*
 * Null text gives an empty list. Lines are split on "\n", and trim also drops a trailing "\r".
 */
package app.util;

import java.util.ArrayList;

/**
 * Splits AI text into list items: one item per non-empty line, with a leading bullet ("-", "*",
 * "•") or number ("1.", "2)") and surrounding quotes removed.
 */
public final class ListParser {

    private ListParser() {
    }

    public static ArrayList<String> parseItems(String text) {
        ArrayList<String> items = new ArrayList<>();
        if (text == null) {
            return items;
        }
        for (String line : text.split("\n")) {
            String item = line.trim();
            // Only one marker is stripped, so "- 1. x" gives "1. x" and "- * x" gives "* x".
            if (item.startsWith("-") || item.startsWith("*") || item.startsWith("•")) {
                item = item.substring(1).trim();
            } else {
                int digits = 0;
                while (digits < item.length() && Character.isDigit(item.charAt(digits))) {
                    digits++;
                }
                // At least one digit must be followed by '.' or ')': "12) Buy" gives "Buy", while
                // "3" and "2024 plans" stay whole.
                if (digits > 0 && digits < item.length() && (item.charAt(digits) == '.' || item.charAt(digits) == ')')) {
                    item = item.substring(digits + 1).trim();
                }
            }
            // The length check stops a lone quote from counting as both ends.
            if (item.length() >= 2 && item.startsWith("\"") && item.endsWith("\"")) {
                item = item.substring(1, item.length() - 1).trim();
            }
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
        return items;
    }
}
