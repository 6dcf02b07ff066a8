// Stand-in for the messenger client's emoji keyboard delegate (short name zg.i1_2).
package zg;

public interface i1_2 {
    default void d0(int start, int count, CharSequence text, boolean replaceEmoji) {
    }

    default android.graphics.Paint.FontMetricsInt e() {
        return null;
    }
}
