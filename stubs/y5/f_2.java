// Stand-in for the Cast library's Session (renamed library code, outside; short name y5.f_2).
package y5;

public class f_2 {
}
