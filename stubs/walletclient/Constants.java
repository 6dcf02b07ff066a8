// Stand-in for the Google Pay client constants (outside code, renamed in the commit).
package walletclient;

public class Constants {
    public static final int VERSION = 1;
}
