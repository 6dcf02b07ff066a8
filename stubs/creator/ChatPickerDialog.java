// Stand-in for the messenger client's ChatPickerDialog (outside code, as the commit names it): only
// the members the commit calls, written from its callers.
package creator;

import android.content.Context;

public class ChatPickerDialog {
    public final Context context;
    public boolean shown;

    public ChatPickerDialog(Context context, int p1, boolean p2, Object p3, StoryCallback p4, Object p5) {
        this.context = context;
    }

    public void show() {
        shown = true;
    }





}
