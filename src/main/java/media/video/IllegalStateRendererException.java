/*
 * Renderer exception that passes an IllegalStateException and its ErrorDetail to the
 * BaseRendererException constructor.
 */
package media.video;

import media.codec.BaseRendererException;
import media.codec.ErrorDetail;

public final class IllegalStateRendererException extends BaseRendererException {
    public IllegalStateRendererException(IllegalStateException instance, ErrorDetail detail) {
        super(instance, detail);
    }
}
