/*
 * Holds five public mutable int counters and has no behaviour of its own.
 */
package app.backup;

public final class BackupCounters {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
}
