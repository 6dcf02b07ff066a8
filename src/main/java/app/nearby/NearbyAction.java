package app.nearby;

import app.dispatch2.LinkResultCallback;

/**
 * Steps of People Nearby, selected by kind. 0: a location fix arrived for a refresh, so nearby
 * people are searched. 1: the link check answered; a linked device loads the card and location,
 * otherwise the device is linked first. 2: a location fix arrived for turning visibility on, so
 * the card is uploaded.
 */
public final class NearbyAction implements Runnable, LinkResultCallback {
    public final NearbyFragment fragment;
    public final int kind;

    public NearbyAction(NearbyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            fragment.uploadCard();
        } else {
            fragment.searchNearby();
        }
    }

    @Override
    public void onResult(boolean linked) {
        fragment.connecting = false;
        if (linked) {
            new NearbyResultListener(fragment, 0).onResult(true);
        } else {
            NearbyFragment.relink(fragment);
        }
    }
}
