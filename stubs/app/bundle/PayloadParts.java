// Stand-in for an ML Kit logging record builder (outside code, renamed app.bundle.PayloadParts): the
// three slots app.util.PayloadHolder reads on construction.
package app.bundle;

public class PayloadParts {
    public Object config;
    public Object session;
    public Object state;
}
