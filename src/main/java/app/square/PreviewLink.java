package app.square;

/**
 * One upload slot from /v1/square/uploads: the storage key and the signed https url, both null
 * until assigned.
 */
public final class PreviewLink {

    public String url;
    public String key;

}
