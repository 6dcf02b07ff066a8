/*
 * Abstract TextRecognizer built on BaseStub, passing 0 to its constructor; DEFAULT_VALUE is 0.
 */
package app.codec;

import app.binder.BaseStub;

public abstract class TextRecognizerBase extends BaseStub implements TextRecognizer {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected TextRecognizerBase() {
        super(0);
    }
}
