// Stand-in for the messenger client's InputFieldCell (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class InputFieldCell {

    public android.widget.EditText editText;
}
