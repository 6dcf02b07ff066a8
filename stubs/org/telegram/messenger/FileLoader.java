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

    public File getPathToAttach(org.telegram.tgnet.TLObject attach) {
        return getPathToAttach(attach, false);
    }

    /** Where a downloaded file (e.g. a profile photo) is kept in the cache folder; null for null. */
    public File getPathToAttach(org.telegram.tgnet.TLObject attach, boolean cache) {
        if (attach == null) {
            return null;
        }
        String name = attach instanceof TLRPC.FileLocation
                ? ((TLRPC.FileLocation) attach).volume_id + "_" + ((TLRPC.FileLocation) attach).local_id + ".jpg"
                : Integer.toHexString(System.identityHashCode(attach)) + ".dat";
        return new File(getDirectory(MEDIA_DIR_CACHE), name);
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

    /** File name of a document in the cache: id plus the extension of its name, if any. */
    public static String getAttachFileName(org.telegram.tgnet.TLObject attach) {
        if (attach instanceof org.telegram.tgnet.TLRPC.Document) {
            org.telegram.tgnet.TLRPC.Document document = (org.telegram.tgnet.TLRPC.Document) attach;
            String ext = "";
            for (org.telegram.tgnet.TLRPC.DocumentAttribute a : document.attributes) {
                if (a.file_name != null && a.file_name.lastIndexOf('.') >= 0) {
                    ext = a.file_name.substring(a.file_name.lastIndexOf('.'));
                }
            }
            return "0_" + document.id + ext;
        }
        return "";
    }

    /** Loads are asked for here; there is no file server, so nothing arrives. */
    public final java.util.ArrayList<Object> requestedLoads = new java.util.ArrayList<>();

    public void loadFile(org.telegram.tgnet.TLRPC.Document document, Object parent, int priority, int cacheType) {
        requestedLoads.add(document);
    }

    /** The size whose larger side is closest to (and preferably at least) side. */
    public static org.telegram.tgnet.TLRPC.PhotoSize getClosestPhotoSizeWithSize(java.util.ArrayList<org.telegram.tgnet.TLRPC.PhotoSize> sizes, int side) {
        org.telegram.tgnet.TLRPC.PhotoSize best = null;
        if (sizes == null) {
            return null;
        }
        for (org.telegram.tgnet.TLRPC.PhotoSize size : sizes) {
            int s = Math.max(size.w, size.h);
            int b = best == null ? 0 : Math.max(best.w, best.h);
            if (best == null || (b < side && s > b) || (s >= side && s < b)) {
                best = size;
            }
        }
        return best;
    }

    public static org.telegram.tgnet.TLRPC.VideoSize getClosestVideoSizeWithSize(java.util.ArrayList<org.telegram.tgnet.TLRPC.VideoSize> sizes, int side) {
        org.telegram.tgnet.TLRPC.VideoSize best = null;
        if (sizes == null) {
            return null;
        }
        for (org.telegram.tgnet.TLRPC.VideoSize size : sizes) {
            int s = Math.max(size.w, size.h);
            int b = best == null ? 0 : Math.max(best.w, best.h);
            if (best == null || (b < side && s > b) || (s >= side && s < b)) {
                best = size;
            }
        }
        return best;
    }

    /** Path of a video size in the cache, with the given extension. */
    public File getPathToAttach(org.telegram.tgnet.TLRPC.VideoSize size, String ext, boolean cache) {
        org.telegram.tgnet.TLRPC.FileLocation l = size.location;
        String name = l == null ? "video_" + size.size : l.volume_id + "_" + l.local_id;
        return new File(getDirectory(MEDIA_DIR_CACHE), name + "." + ext);
    }
}
