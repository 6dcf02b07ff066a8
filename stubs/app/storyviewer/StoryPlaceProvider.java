// Stand-in for the messenger client's story viewer place provider (outside code, renamed into
// app.storyviewer): the view a story opens from and closes back into.
package app.storyviewer;

import android.view.View;

public class StoryPlaceProvider {
    public final View view;

    public StoryPlaceProvider(View view) {
        this.view = view;
    }

    public static StoryPlaceProvider of(View view) {
        return new StoryPlaceProvider(view);
    }
}
