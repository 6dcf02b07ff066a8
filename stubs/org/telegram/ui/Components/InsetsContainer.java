// Stand-in for a messenger client container view (outside code, renamed in the commit): padded content and the view laid out again.
package org.telegram.ui.Components;

import android.view.View;

public class InsetsContainer {
    public View contentView;
    public View layoutView;
}
