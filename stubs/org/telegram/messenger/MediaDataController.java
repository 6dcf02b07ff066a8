// Stand-in for the messenger client's MediaDataController (outside code): message entity helpers.
package org.telegram.messenger;

import android.text.Spannable;

import java.util.ArrayList;
import java.util.Collections;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.l21;

public class MediaDataController {

    /** Orders entities by offset, the order the client applies them in. */
    public static void sortEntities(ArrayList<TLRPC.MessageEntity> entities) {
        Collections.sort(entities, (a, b) -> Integer.compare(a.offset, b.offset));
    }

    /** Adds a style span over start..end. */
    public static void addStyleToText(l21 span, int start, int end, Spannable text, boolean allowIntersection) {
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
