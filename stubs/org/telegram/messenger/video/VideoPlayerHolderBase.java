// Stand-in for the messenger client (outside code, renamed in the commit): a video player holder; loadDocument keeps the document and runs the follow-up.
package org.telegram.messenger.video;

import org.telegram.tgnet.TLRPC;

public class VideoPlayerHolderBase {
    public TLRPC.Document document;

    public static void loadDocument(VideoPlayerHolderBase holder, TLRPC.Document document, Runnable onDone) {
        holder.document = document;
        if (onDone != null) {
            onDone.run();
        }
    }
}
