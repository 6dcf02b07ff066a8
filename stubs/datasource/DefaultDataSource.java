// Stand-in for the messenger client's DefaultDataSource (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package datasource;

public class DefaultDataSource {

    public DefaultDataSource(boolean p0) {
    }
}
