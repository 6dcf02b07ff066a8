// Stand-in for a renamed library holder (short name t2.g): g() gives a new instance.
package t2;

public class g {
}
