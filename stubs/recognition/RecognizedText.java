// Stand-in for the messenger client's RecognizedText (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package recognition;

public class RecognizedText {

    public RecognizedText(String p0, android.graphics.Rect p1, java.util.List p2, String p3) {
    }
}
