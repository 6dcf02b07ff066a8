// Stand-in for the messenger client's avatar drawable (outside code, named AvatarPlaceholder in
// the commit): made with the screen's theme options.
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.ReportOptions;

public class AvatarPlaceholder {
    public final ReportOptions options;

    public AvatarPlaceholder(ReportOptions options) {
        this.options = options;
    }
}
