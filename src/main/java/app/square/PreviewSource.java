package app.square;

/**
 * Holder for one source path, null until assigned.
 */
public final class PreviewSource {

    public String path;

}
