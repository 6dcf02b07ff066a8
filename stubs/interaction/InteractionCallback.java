// Stand-in for messenger client interaction callbacks (outside code, renamed in the commit): text selection and reaction taps.
package interaction;

import android.view.View;

import reactions.ReactionDescriptor;

public interface InteractionCallback {
    void onSelected(int start, int end, boolean apply);

    void onItemClicked(View view, ReactionDescriptor reaction, boolean isFirst, boolean hasMore);
}
