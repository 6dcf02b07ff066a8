// Stand-in for the messenger client's day label formatter of its schedule picker (outside code, as
// the commit names it).
package org.telegram.ui.Components;

public interface DayFormatter {
    String formatDay(int day);
}
