// Stand-in for a messenger client piece renamed into app.callbacks2, the boost reassignment sheet (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.callbacks2;

public class ReassignBoostSheet {
    public static class ActionButton {
        public boolean loading;

        public void setLoading(boolean value) {
            loading = value;
        }
    }

    public final java.util.ArrayList selectedBoosts = new java.util.ArrayList();
    public final ActionButton actionButton = new ActionButton();
}
