// Stand-in for a messenger client click listener renamed into app.folders (outside code): the
// caption-position preview of the chat input. Kind 7 flips "caption above media", kind 8 sends
// from the preview. The stand-in flips the flag and closes the preview.
package app.folders;

import android.view.View;

import org.telegram.ui.Components.gd0;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.sj0;

public final class CaptionClickListener implements View.OnClickListener {
    public final ChatActivityEnterView inputBar;
    public final Object first;
    public final Object second;
    public final sj0 preview;
    public final int kind;

    public CaptionClickListener(ChatActivityEnterView inputBar, Object first, Object second, sj0 preview, int kind) {
        this.inputBar = inputBar;
        this.first = first;
        this.second = second;
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                inputBar.o5 = !inputBar.o5;
                ((gd0) second).a(!inputBar.o5, true);
                return;
            default:
                preview.dismiss();
                return;
        }
    }
}
