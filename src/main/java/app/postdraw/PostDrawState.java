package app.postdraw;

import java.util.ArrayList;

import app.draw.DrawListener;

/** Per-view post-draw state, stored as a view tag. */
public final class PostDrawState {
    /** Post-draw listeners of the view. */
    public final ArrayList<DrawListener> listeners = new ArrayList<>();
    /** Attach/detach callback. */
    public final PostDrawAttachListener attachListener = new PostDrawAttachListener();
    /** Window overlay this state is currently registered against. */
    public PostDrawRootState root;
}
