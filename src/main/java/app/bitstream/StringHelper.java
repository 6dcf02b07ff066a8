package app.bitstream;

/** Small string joins shared by the fork's screens. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
