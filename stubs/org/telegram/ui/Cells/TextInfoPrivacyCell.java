// Stand-in for the messenger client's TextInfoPrivacyCell (outside code): a grey explanatory
// text under a list section.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TextInfoPrivacyCell extends FrameLayout {
    public final TextView textView;

    public TextInfoPrivacyCell(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setPadding(48, 24, 48, 32);
        addView(textView);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
