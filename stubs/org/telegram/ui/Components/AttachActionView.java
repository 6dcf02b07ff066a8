// Stand-in for the messenger client's AttachActionView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class AttachActionView extends android.view.View {

    public AttachActionView(AttachAlertBase alert, android.content.Context context) {
        super(context);
    }
}
