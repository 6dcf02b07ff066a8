// Stand-in for the messenger client's ResultsPanel (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.task;

public class ResultsPanel {

    public boolean loading;
    public ResultItem[] results = new ResultItem[0];
    public android.view.View resultsView;
}
