// Stand-in for the messenger client's LocationController (outside code): the street names that
// mean "no name" and the flag emoji of a country code.
package org.telegram.messenger;

public class LocationController {
    public static String[] unnamedRoads = {"Unnamed Road"};

    public static String countryCodeToEmoji(String code) {
        if (code == null || code.length() != 2) {
            return null;
        }
        String upper = code.toUpperCase(java.util.Locale.ROOT);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            char c = upper.charAt(i);
            if (c < 'A' || c > 'Z') {
                return null;
            }
            sb.appendCodePoint(0x1F1E6 + (c - 'A'));
        }
        return sb.toString();
    }
}
