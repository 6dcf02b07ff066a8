// Stand-in for the messenger client's paint drawing view (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.drawing;

import android.content.Context;
import android.view.View;

public class DrawingView extends View {
    public DrawingView(Context context) {
        super(context);
    }
}
