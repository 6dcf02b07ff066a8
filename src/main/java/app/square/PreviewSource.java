package app.square;

/**
 * One image of a Square post: its https url, null until assigned.
 */
public final class PreviewSource {

    public String url;

}
