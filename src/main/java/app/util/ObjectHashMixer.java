package app.util;

public abstract class ObjectHashMixer {

    public static int objectHash(Object obj) {
        int hashcode = obj == null ? 0 : obj.hashCode();
        return (int) (0x1B873593L * Integer.rotateLeft((int) (hashcode * 0xCC9E2D51L), 15));
    }

}
