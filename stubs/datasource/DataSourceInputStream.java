// Stand-in for the media/ML library class DataSourceInputStream (media player) (outside code, renamed as the commit names it): only
// the members the commit calls, written from its callers.
package datasource;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;

public class DataSourceInputStream extends FilterInputStream {
    public DataSourceInputStream(InputStream in) {
        super(in);
    }

    public DataSourceInputStream(byte[] data) {
        super(new ByteArrayInputStream(data));
    }
}
