// Stand-in for the media/ML library class SettableResultFuture (Guava SettableFuture) (outside code, renamed as the commit names it): only
// the members the commit calls, written from its callers.
package concurrent;

public class SettableResultFuture extends AbstractResultFuture {
}
