// Stand-in for a messenger client input row with an outlined frame (outside code).
package app.fields;

import android.content.Context;

public class LabeledInputRow extends LabeledInputView {
    public LabeledInputRow(Context context) {
        super(context);
    }
}
