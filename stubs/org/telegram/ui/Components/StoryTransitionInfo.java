// Stand-in for the messenger client's avatar image view (outside code, named StoryTransitionInfo in
// the commit): a rounded image view.
package org.telegram.ui.Components;

import android.content.Context;

public class StoryTransitionInfo extends BackupImageView {
    public StoryTransitionInfo(Context context) {
        super(context);
    }
}
