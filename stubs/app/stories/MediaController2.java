// Stand-in for the messenger client's MediaController2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class MediaController2 {

    public void submitReport(app.ui.extras.ReportRequest p0) {}
}
