// Stand-in for a renamed library parameter holder (outside code); only passed through.
package params;

public class Params {
}
