// Stand-in for the messenger client's WearNode (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package wearable;

public class WearNode {

    public String displayName;
}
