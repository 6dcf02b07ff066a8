/*
 * Runnable that joins two z80 instances when run. Every action except 2 calls first.K(second),
 * while action 2 passes both to VideoAds.c instead. The article editor's Heading entry uses action
 * 0, with the outer popup as first and the nested heading popup as second.
 */
package app.article;

import android.graphics.drawable.Drawable;

import org.telegram.messenger.video.VideoAds;
import org.telegram.ui.Components.z80;
import org.telegram.ui.PhotoViewer;

public final class FormatRunnable implements Runnable {
    public final int action;
    public final z80 first;
    public final z80 second;

    /**
     * The int comes last but is stored as action; the two popups keep their order as first and
     * second.
     */
    public FormatRunnable(z80 actionPopup, z80 actionPopup2, int n) {
        this.action = n;
        this.first = actionPopup;
        this.second = actionPopup2;
    }

    @Override
    public final void run() {
        switch (this.action) {
            default: {
                this.first.K(this.second);
                return;
            }
            case 10: {
                this.first.K(this.second);
                return;
            }
            case 9: {
                Drawable[] arrdrawable = PhotoViewer.W8;
                this.first.K(this.second);
                return;
            }
            case 8: {
                this.first.K(this.second);
                return;
            }
            case 7: {
                this.first.K(this.second);
                return;
            }
            case 6: {
                this.first.K(this.second);
                return;
            }
            case 5: {
                this.first.K(this.second);
                return;
            }
            case 4: {
                this.first.K(this.second);
                return;
            }
            case 3: {
                this.first.K(this.second);
                return;
            }
            case 2: {
                VideoAds.c(this.first, this.second);
                return;
            }
            case 1: {
                this.first.K(this.second);
                return;
            }
            // Case 0 leaves the switch and reaches the same first.K(second) call that the default
            // case makes.
            case 0: 
        }
        this.first.K(this.second);
    }
}
