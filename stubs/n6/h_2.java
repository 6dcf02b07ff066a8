// Stand-in for Google Play services' location client (short name n6.h_2): u() gives its service.
package n6;

public class h_2 extends i6.g {
}
