// Stand-in for the messenger client's DownloadTarget (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.telegram.dispatch;

public class DownloadTarget {
}
