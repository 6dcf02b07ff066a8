package app.bitstream;

/** Small string builders. */
public abstract class Strings {

    /** Appends the number and the suffix to sb and returns the whole text, e.g. "30 days". */
    public static String numberWithSuffix(int number, String suffix, StringBuilder sb) {
        return sb.append(number).append(suffix).toString();
    }
}
