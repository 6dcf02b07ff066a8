// Stand-in for a messenger client callback receiving a styled text (outside code).
package app.article;

import android.text.SpannableString;

public interface SpannableCallback {
    void run(SpannableString text);
}
