// Stand-in for the messenger client's MediaDataController (outside code): message entity helpers.
package org.telegram.messenger;

import android.text.Spannable;

import java.util.ArrayList;
import java.util.Collections;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.l21;

public class MediaDataController {
    private static final MediaDataController[] instances = new MediaDataController[UserConfig.MAX_ACCOUNT_COUNT];

    public static synchronized MediaDataController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new MediaDataController();
        }
        return instances[account];
    }


    /** Orders entities by offset, the order the client applies them in. */
    public static void sortEntities(ArrayList<TLRPC.MessageEntity> entities) {
        Collections.sort(entities, (a, b) -> Integer.compare(a.offset, b.offset));
    }

    /** Adds a style span over start..end. */
    public static void addStyleToText(l21 span, int start, int end, Spannable text, boolean allowIntersection) {
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Uploaded notification sounds by local path (null document = failed). */
    public final java.util.HashMap<String, TLRPC.Document> uploadedRingtones = new java.util.HashMap<>();

    public void onRingtoneUploaded(String path, TLRPC.Document document, boolean error) {
        uploadedRingtones.put(path, error ? null : document);
    }

    /** Reloads the sticker sets of a type; the stand-in has none. */
    public void checkStickers(int type) {
    }

    /** Reloads the bots of the attachment menu; the stand-in has none. */
    public void loadAttachMenuBots(boolean cache, boolean force) {
    }

    /** Loaded sticker sets by id. */
    public final java.util.HashMap<Long, TLRPC.TL_messages_stickerSet> stickerSetsById = new java.util.HashMap<>();

    /** Keeps a loaded sticker set (unless the load was cancelled) and runs the follow-up. */
    public static void handleStickerSetLoaded(MediaDataController controller, boolean[] cancelled, TLRPC.StickerSet set, int hash, int flags, TLRPC.TL_messages_stickerSet result, Runnable onDone) {
        if (cancelled != null && cancelled[0]) {
            return;
        }
        if (result != null && result.set != null) {
            controller.stickerSetsById.put(result.set.id, result);
        }
        if (onDone != null) {
            onDone.run();
        }
    }
}
