// Stand-in for the messenger client's wide action button (outside code; the commit names it
// ProceedButton in several packages): a filled button with a text, an optional loading state.
package buttons;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.h6_2;

public class ProceedButton extends TextView {
    public final h6_2 resourcesProvider;
    public boolean loading;

    public ProceedButton(Context context, h6_2 resourcesProvider, boolean filled) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        setTextColor(filled ? 0xffffffff : 0xff3a8ddb);
        setBackgroundColor(filled ? 0xff3a8ddb : 0x00000000);
        setMinHeight(AndroidUtilities.dp(48));
    }

    /** Switches to the secondary look: no fill, the accent colour for the text. */
    public void d() {
        setBackgroundColor(0x00000000);
        setTextColor(0xff3a8ddb);
    }

    /** Re-reads the theme colours (the stand-in keeps its plain colours). */
    public void e() {
        invalidate();
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void setButtonText(CharSequence text, boolean withCounter, boolean animated) {
        setText(text);
    }
}
