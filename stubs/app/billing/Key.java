// Stand-in for the messenger client's Key (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.billing;

public class Key {

    public Object sku;
    public Object type;
}
