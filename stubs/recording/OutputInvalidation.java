// Stand-in for the messenger client (outside code, renamed in the commit): why a recording output became invalid.
package recording;

public class OutputInvalidation {
}
