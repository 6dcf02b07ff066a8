// Stand-in for Guava's LongMath (outside code, renamed app.proxy2.LongUtils): saturatedMultiply.
package app.proxy2;

public class LongUtils {
    public static long saturatedMultiply(long a, long b) {
        long high = Math.multiplyHigh(a, b);
        long low = a * b;
        if ((high == 0 && low >= 0) || (high == -1 && low < 0)) {
            return low;
        }
        return ((a ^ b) < 0) ? Long.MIN_VALUE : Long.MAX_VALUE;
    }
}
