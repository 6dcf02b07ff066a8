// Stand-in for the messenger client's CellHolder (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.telegram.dispatch;

public class CellHolder {
    public android.view.View view;
}
