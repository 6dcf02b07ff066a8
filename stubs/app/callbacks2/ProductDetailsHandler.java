// Stand-in for the messenger client's ProductDetailsHandler (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.callbacks2;

public class ProductDetailsHandler {
    public final Object[] args;

    public ProductDetailsHandler(Object... args) {
        this.args = args;
    }
}
