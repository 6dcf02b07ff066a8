// Stand-in for Play services' identity credentials client (outside code, short name d7.e_2): a client
// whose bound service is u().
package d7;

public class e_2 extends i6.g {
}
