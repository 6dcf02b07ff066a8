// Stand-in for a Google transport library internal (outside code, renamed in the commit): the
// callback app.core.ResponseSender is given.
package app.core;

public interface RequestSink {
}
