package app.square;

/**
 * Plain url and caption pair, both null until assigned.
 */
public final class PreviewLink {

    public String url;
    public String caption;

}
