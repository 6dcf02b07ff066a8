package org.telegram.ui;

import app.square.SquareFeedFragment;
import app.square.VideoDraft;

/**
 * Merged runnable filed under a client name; {@code kind} picks the role.
 * 18: a next-page request of a Square feed tab timed out. Unless a new first page replaced the
 * list meanwhile (generation changed), the footer switches to "load more failed".
 */
public final class sw0 implements Runnable {
    public final Object target;
    public final Object argument;
    public final int value;
    public final int kind;

    public sw0(Object target, Object argument, int value, int kind) {
        this.target = target;
        this.argument = argument;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                SquareFeedFragment fragment = (SquareFeedFragment) target;
                VideoDraft page = (VideoDraft) argument;
                fragment.refreshRequests.remove(page);
                page.cancelled = false;
                if (page.width == value) {
                    page.loop = true;
                }
                if (page == fragment.currentTab) {
                    fragment.scheduleReportTask(true);
                }
                break;
            }
            default:
                break;
        }
    }
}
