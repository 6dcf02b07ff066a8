/*
 * Matches a dialog's most recent stored messages against a keyword list and reports the hits in
 * query order. run queries the database, turns each row into a FolderItem with the message id and
 * the matched keyword, and always posts the list to the callback on the UI thread, even when it is
 * empty.
 */
package app.folders;

import java.util.ArrayList;

import keywords.KeywordMatcher;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BaseController;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.NativeByteBuffer;
import org.telegram.tgnet.TLRPC;

/**
 * Runs on the storage queue: reads the 50 newest stored messages of one dialog, newest first,
 * and hands the ones that hold a keyword to the callback on the UI thread as FolderItems.
 */
public final class KeywordChatsLoadTask implements Runnable {
    /**
     * Concatenated into the SQL text; only dialogId is passed as a bound argument.
     */
    private static final int LIMIT = 50;

    public final BaseController controller;
    public final long dialogId;
    public final ArrayList keywords;
    public final Utilities.Callback callback;
    public final int kind;

    public KeywordChatsLoadTask(BaseController controller, long dialogId, ArrayList keywords, Utilities.Callback callback, int kind) {
        this.controller = controller;
        this.dialogId = dialogId;
        this.keywords = keywords;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        final ArrayList<FolderItem> items = new ArrayList<>();
        SQLiteCursor cursor = null;
        try {
            // The cursor is disposed in the finally block even when the query or a row throws.
            cursor = controller.getMessagesStorage().getDatabase().queryFinalized(
                    "SELECT mid, data FROM messages_v2 WHERE uid = ? ORDER BY date DESC LIMIT " + LIMIT, new Object[]{dialogId});
            while (cursor.next()) {
                int messageId = cursor.intValue(0);
                NativeByteBuffer data = cursor.byteBufferValue(1);
                if (data == null) {
                    continue;
                }
                // readInt32 reads the constructor id that TLdeserialize uses to choose the message
                // type; reuse hands the buffer back once the message has been parsed.
                TLRPC.Message message = TLRPC.Message.TLdeserialize(data, data.readInt32(false), false);
                data.reuse();
                if (message == null) {
                    continue;
                }
                // A null result means no keyword matched, so the message is left out.
                String keyword = KeywordMatcher.findMatch(message.message, keywords);
                if (keyword != null) {
                    items.add(new FolderItem(messageId, keyword));
                }
            }
        } catch (Exception e) {
            // A failure stops the scan, but the items found before it are still delivered.
            FileLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.dispose();
            }
        }
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                callback.run(items);
            }
        });
    }
}
