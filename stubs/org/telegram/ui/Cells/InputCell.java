// Stand-in for the messenger client's input cell (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package org.telegram.ui.Cells;

public class InputCell {
    public android.view.View editText;
}
