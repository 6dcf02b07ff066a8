// Stand-in for the messenger client's EmptyTextProgressView (outside code): what an empty list
// shows, a text or a progress spinner. c() switches to the text.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.h6_2;

public class EmptyTextProgressView extends FrameLayout {
    public final TextView textView;
    public boolean showAtCenter;

    public EmptyTextProgressView(Context context, h6_2 resourcesProvider) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the text (not the progress). */
    public void c() {
        textView.setVisibility(VISIBLE);
    }

    public void setShowAtCenter(boolean value) {
        showAtCenter = value;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
