// Stand-in for the messenger client's view that shows a text result.
package app.article;

import app.text.TextResult;

public class ResultView {
    public CharSequence text;
    public TextResult result;

    public void setResult(CharSequence text, TextResult result) {
        this.text = text;
        this.result = result;
    }
}
