// Stand-in for a messenger client class renamed into app.folders (outside code): a chat search run
// on the search queue; only what the commit's merged
// UiTask uses.
package app.folders;

public class DialogSearchTask implements Runnable {
    public DialogSearchTask(org.telegram.ui.Messages owner, java.util.ArrayList results, java.util.HashMap resultsById, String query, int searchId) {
    }

    @Override
    public void run() {
    }
}
