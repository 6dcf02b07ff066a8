// Stand-in for the messenger client's pa_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class pa_2 extends android.view.View {
    /** The offset this row shows. */
    public int a;

    public pa_2(android.content.Context context) {
        super(context);
    }
}
