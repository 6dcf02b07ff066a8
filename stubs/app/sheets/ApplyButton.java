// Stand-in for a messenger client piece renamed into app.sheets, a button with a loading state (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.sheets;

public class ApplyButton {
    public static class Button {
        public boolean loading;
    }

    public final Button button = new Button();

    public void setLoading(boolean value) {
        button.loading = value;
    }
}
