// Stand-in for a messenger client class (outside code, the chat list search): only what the commit's merged
// UiTask uses.
package org.telegram.ui;

public class Messages {
    public static class SearchAdapter {
        public final java.util.HashMap<Long, Object> searchResultsById = new java.util.HashMap<>();
        public final java.util.ArrayList<Object> searchResults = new java.util.ArrayList<>();
    }

    public static class ViewPage {
        public final SearchAdapter searchAdapter = new SearchAdapter();
    }

    public final ViewPage[] viewPages = {new ViewPage()};
    public Runnable searchRunnable;
    public int lastSearchId;
    public int searchRequestId;
    public browser.ProgressHandle searchProgress;
    public int currentAccount;
}
