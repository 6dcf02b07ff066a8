// Stand-in for the messenger client's text result callback.
package app.article;

import app.text.TextResult;

public interface SpannableResultCallback {
    void postSpannableResult(TextResult result);
}
