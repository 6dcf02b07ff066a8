/*
 * Static lookup tables that map ids to photos and to documents, rebuilt as a whole by setCache.
 */
package app.article;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.tgnet.TLRPC;

public abstract class PhotoDocumentCache {
    public static final HashMap<Long, TLRPC.Photo> photos = new HashMap<>();
    public static final HashMap<Long, TLRPC.Document> documents = new HashMap<>();

    /**
     * Both maps are cleared first, so null lists leave them empty. Null entries are skipped, and
     * when two entries share an id the later one wins. The method is synchronized on the class, so
     * two rebuilds never interleave.
     */
    public static synchronized void setCache(ArrayList<TLRPC.Photo> photoList, ArrayList<TLRPC.Document> documentList) {
        photos.clear();
        documents.clear();
        if (photoList != null) {
            int size = photoList.size();
            for (int i = 0; i < size; i++) {
                TLRPC.Photo photo = photoList.get(i);
                if (photo != null) {
                    photos.put(photo.id, photo);
                }
            }
        }
        if (documentList != null) {
            int size = documentList.size();
            for (int i = 0; i < size; i++) {
                TLRPC.Document document = documentList.get(i);
                if (document != null) {
                    documents.put(document.id, document);
                }
            }
        }
    }
}
