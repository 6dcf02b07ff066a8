// Stand-in for the messenger client's article editor host.
package app.article;

public class EditorHost {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }

    /** The editor's formatting toolbar. */
    public SelectionToolbar toolbar;
}
