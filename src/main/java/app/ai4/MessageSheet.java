/*
 * Passes a context and resources provider straight to fx0 and adds nothing.
 */
package app.ai4;

import android.content.Context;

import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.fx0;

public final class MessageSheet extends fx0 {
    public MessageSheet(Context context, h6_2 resourcesProvider) {
        super(context, resourcesProvider);
    }
}
