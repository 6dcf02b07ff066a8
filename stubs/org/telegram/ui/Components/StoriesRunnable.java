// Stand-in for a UI-thread handler of loaded stories of the messenger client (outside code,
// renamed in the commit); it keeps what it was handed.
package org.telegram.ui.Components;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_stories;

import stories.GenericCallbackTask;

public class StoriesRunnable implements Runnable {
    public static volatile Object lastRun;
    public final GenericCallbackTask task;
    public final ArrayList items;
    public final TL_stories.TL_stories_stories response;
    public final int arg;
    public final int kind;

    public StoriesRunnable(GenericCallbackTask task, ArrayList items, TL_stories.TL_stories_stories response, int arg, int kind) {
        this.task = task;
        this.items = items;
        this.response = response;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        lastRun = this;
    }
}
