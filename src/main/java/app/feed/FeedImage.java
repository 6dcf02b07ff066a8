package app.feed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/** A view that counts how often a frame with it was drawn (PostDrawListener mode 1). */
public final class FeedImage extends View {
    public final AtomicInteger drawCount = new AtomicInteger();

    public FeedImage(Context context) {
        super(context);
    }
}
