// Stand-in for the messenger client's ChatAttachAlertPhotoLayout (outside code): the gallery page of
// the attach sheet. b is its sheet, h1 the viewer's place provider; q1 and T() are the sheet-wide
// flags the photo viewer opening reads.
package org.telegram.ui.Components;

public class ChatAttachAlertPhotoLayout {
    public static boolean q1;
    public static boolean captionAbove;
    public zi_2 b;
    public um h1;

    /** Whether the sheet's caption is carried into the viewer. */
    public static boolean T() {
        return captionAbove;
    }
}
