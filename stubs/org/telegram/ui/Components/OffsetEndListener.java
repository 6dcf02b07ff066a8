// Stand-in for the messenger client's bulletin animation end listener (OffsetEndListener) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

import animation.SpringMotion;

/** Hands the layout's final translation to the consumer or callback. */
public class OffsetEndListener implements SpringMotion.EndListener {
    public final OffsetConsumer consumer;
    public final OffsetCallback callback;
    public final SlidingLayout layout;
    public final int kind;

    public OffsetEndListener(OffsetConsumer consumer, SlidingLayout layout, int kind) {
        this.consumer = consumer;
        this.callback = null;
        this.layout = layout;
        this.kind = kind;
    }

    public OffsetEndListener(OffsetCallback callback, SlidingLayout layout, int kind) {
        this.consumer = null;
        this.callback = callback;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onEnd(SpringMotion motion, boolean canceled) {
        if (consumer != null) {
            consumer.accept(layout.getTranslationY());
        }
        if (callback != null) {
            callback.accept(layout.getTranslationY());
        }
    }
}
