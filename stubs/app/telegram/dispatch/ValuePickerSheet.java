// Stand-in for the messenger client's ValuePickerSheet (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.telegram.dispatch;

public class ValuePickerSheet {
    public int selectedValue;
    public android.widget.TextView valueText;
    /** Times the sheet's state was refreshed. */
    public int stateUpdates;

    public static String formatValue(int value) {
        return String.valueOf(value);
    }

    public void updateState(boolean animated) {
        stateUpdates++;
    }
}
