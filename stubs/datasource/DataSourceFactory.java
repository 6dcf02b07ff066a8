// Stand-in for the messenger client's DataSourceFactory (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package datasource;

public interface DataSourceFactory {
    default datasource.DataSource createDataSource() { return null; }
    default Object parse(android.net.Uri uri, datasource.DataSourceInputStream input) throws java.io.IOException { return null; }
}
