/*
 * Protocol enum of four recognizer kinds; getNumber returns the int given to each constant, 0 to
 * 3.
 */
package app.codec;

public enum RecognizerType implements ProtocolEnum {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);
    
    public final int value;

    private RecognizerType(int i) {
        value = i;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
