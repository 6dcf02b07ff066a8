// Stand-in for the messenger client's UriSource (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package mediasource;

public class UriSource {

    /** Makes subtitle parsers for the formats it supports. */
    public interface ParserFactory {
        boolean supports(mediaformat.TrackFormat format);

        Object create(mediaformat.TrackFormat format);
    }

    public ParserFactory parserFactory;
}
