// Stand-in for a Google Play services result payload (outside code, renamed in the commit).
package payload;

public class Payload {
}
