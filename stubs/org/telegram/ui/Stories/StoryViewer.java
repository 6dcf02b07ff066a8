// Stand-in for the messenger client's StoryViewer (outside code; the commit calls its members by
// short names): remembers the story it was asked to open and for which peers.
package org.telegram.ui.Stories;

import android.content.Context;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_stories;

import app.storyviewer.StoryPlaceProvider;

public class StoryViewer {
    /** Open with the opening animation. */
    public boolean v1;
    public boolean isShowing;
    public TL_stories.StoryItem storyItem;
    public ArrayList<Long> peerIds = new ArrayList<>();
    public StoryPlaceProvider placeProvider;

    /** Resets what was shown before a new story is opened. */
    public void v() {
        isShowing = false;
        storyItem = null;
        peerIds = new ArrayList<>();
        placeProvider = null;
    }

    public void F(Context context, TL_stories.StoryItem item, ArrayList<Long> peers, int position,
                  Object storiesList, Object peerStories, StoryPlaceProvider provider, boolean reversed) {
        storyItem = item;
        peerIds = peers != null ? peers : new ArrayList<>();
        placeProvider = provider;
        isShowing = true;
    }

    public void open(int account, Context context, TL_stories.StoryItem item, StoryPlaceProvider provider) {
        storyItem = item;
        placeProvider = provider;
        isShowing = true;
    }
}
