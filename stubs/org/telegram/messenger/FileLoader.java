// Stand-in for the messenger client's FileLoader (outside code): the media directories (by type;
// 4 is the cache) and the file name of a document.
package org.telegram.messenger;

import java.io.File;

import org.telegram.tgnet.TLRPC;

public class FileLoader {
    public static final int MEDIA_DIR_IMAGE = 0;
    public static final int MEDIA_DIR_AUDIO = 1;
    public static final int MEDIA_DIR_VIDEO = 2;
    public static final int MEDIA_DIR_DOCUMENT = 3;
    public static final int MEDIA_DIR_CACHE = 4;

    private static final FileLoader[] instances = new FileLoader[16];
    public final int currentAccount;

    public FileLoader(int account) {
        currentAccount = account;
    }

    public static synchronized FileLoader getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new FileLoader(account);
        }
        return instances[account];
    }

    public static File getDirectory(int type) {
        String name;
        switch (type) {
            case MEDIA_DIR_IMAGE:
                name = "Images";
                break;
            case MEDIA_DIR_AUDIO:
                name = "Audio";
                break;
            case MEDIA_DIR_VIDEO:
                name = "Video";
                break;
            case MEDIA_DIR_DOCUMENT:
                name = "Documents";
                break;
            default:
                name = "cache";
                break;
        }
        File dir = new File(ApplicationLoader.getFilesDirFixed().getParentFile(), "media/" + name);
        dir.mkdirs();
        return dir;
    }

    /** The file-name attribute of the document, or "" when it has none. */
    public static String getDocumentFileName(TLRPC.Document document) {
        if (document == null || document.attributes == null) {
            return "";
        }
        for (TLRPC.DocumentAttribute attribute : document.attributes) {
            if (attribute instanceof TLRPC.TL_documentAttributeFilename) {
                return attribute.file_name == null ? "" : attribute.file_name;
            }
        }
        return "";
    }

    /** Where a message's document is kept: the document folder, under the document's file name. */
    public File getPathToMessage(TLRPC.Message message) {
        if (message == null || message.media == null || message.media.document == null) {
            return null;
        }
        String name = getDocumentFileName(message.media.document);
        if (name.isEmpty()) {
            name = message.media.document.id + ".dat";
        }
        return new File(getDirectory(MEDIA_DIR_DOCUMENT), name);
    }
}
