// Stand-in for the messenger client's stories screen (outside code, renamed into app.stories):
// refresh() reloads what it shows.
package app.stories;

public class StoryFragment extends org.telegram.ui.ActionBar.BaseFragment {
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}
