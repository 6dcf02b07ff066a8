/*
 * Checked exception that wraps a cause together with the media Format it concerns.
 */
package media.video;

import media.format.Format;

public final class RendererException extends Exception {
    public final Format format;

    public RendererException(Exception cause, Format format) {
        super(cause);
        this.format = format;
    }
}
