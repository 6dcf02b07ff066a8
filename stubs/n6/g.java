// Stand-in for Google Play services' location API (short name n6.g).
package n6;

public class g {
}
