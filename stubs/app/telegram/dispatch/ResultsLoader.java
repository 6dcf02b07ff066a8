// Stand-in for the messenger client's ResultsLoader (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.telegram.dispatch;

public class ResultsLoader {
    public java.util.ArrayList results = new java.util.ArrayList();

    /** Takes the loaded results (the first list) in. */
    public static void applyResults(ResultsLoader loader, java.util.ArrayList items, Integer count, Long offset,
                                    java.util.ArrayList users, java.util.ArrayList chats) {
        if (items != null) {
            loader.results.addAll(items);
        }
    }
}
