// Stand-in for the messenger client's Attributes (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package vision;

public class Attributes {

    public static vision.Attributes NONE;
}
