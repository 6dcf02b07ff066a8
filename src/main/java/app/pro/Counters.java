/*
 * Plain holder of seven mutable int counters with no logic.
 */
package app.pro;

public final class Counters {
    public int primary;
    public int secondary;
    public int tertiary;
    public int quaternary;
    public int fifth;
    public int sixth;
    public int seventh;
}
