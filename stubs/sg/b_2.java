// Stand-in for a renamed library enum (short name sg.b_2).
package sg;

public enum b_2 {
    A, B
}
