// Stand-in for a messenger client input cell with an outlined frame (outside code).
package app.fields;

import android.content.Context;

public class LabeledInputCell extends LabeledInputView {
    public LabeledInputCell(Context context) {
        super(context);
    }
}
