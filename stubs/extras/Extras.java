// Stand-in for a renamed library extras holder (outside code); only passed through.
package extras;

public class Extras {
}
