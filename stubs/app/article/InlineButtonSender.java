// Stand-in for the messenger client's inline button editor (adds a button).
package app.article;

import java.util.ArrayList;
import org.telegram.tgnet.tl.TL_keyboard;

public class InlineButtonSender {
    public final ArrayList<String> labels = new ArrayList<>();
    public final ArrayList<TL_keyboard.TL_inlineButtonTypeUserProfile> buttons = new ArrayList<>();

    public void addButton(String text, TL_keyboard.TL_inlineButtonTypeUserProfile button) {
        labels.add(text);
        buttons.add(button);
    }
}
