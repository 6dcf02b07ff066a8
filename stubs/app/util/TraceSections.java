// Stand-in for AndroidX core/emoji2 font loading (outside code, renamed in the commit): only the
// members app.folders.RunnableDispatcher calls.

package app.util;

import android.os.Trace;

public class TraceSections {
    public static void begin(String name) {
        Trace.beginSection(name);
    }
}
