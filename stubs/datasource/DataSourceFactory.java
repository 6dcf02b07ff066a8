// Stand-in for the messenger client's DataSourceFactory (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package datasource;

public interface DataSourceFactory {
}
