// Stand-in for the media/ML library class DefaultDataSource (media player default data source) (outside code, renamed as the commit names it): only
// the members the commit calls, written from its callers.
package datasource;

public class DefaultDataSource implements DataSource {
    public final boolean allowCrossProtocolRedirects;

    public DefaultDataSource(boolean allowCrossProtocolRedirects) {
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }
}
