// Stand-in for the media/ML library class DataSource (media player data source) (outside code, renamed as the commit names it): only
// the members the commit calls, written from its callers.
package datasource;

public interface DataSource {
}
