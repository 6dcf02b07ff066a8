// Stand-in for the messenger client's Toolbar (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.appcompat.widget;

public class Toolbar {

    public Object V;
}
