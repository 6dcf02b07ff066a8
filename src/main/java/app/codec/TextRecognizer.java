/*
 * Binder interface type adding no methods of its own to IInterface.
 */
package app.codec;

import android.os.IInterface;

public interface TextRecognizer extends IInterface {
}
