// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package playservices.castoptions;

public class Config {
    public ConfigKey key;
}
