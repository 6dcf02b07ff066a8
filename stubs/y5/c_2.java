// Stand-in for the Cast library's CastSession (renamed library code, outside; short name
// y5.c_2): j is its remote media client, or null.
package y5;

public class c_2 extends f_2 {
    public z5.h_2 j;
}
