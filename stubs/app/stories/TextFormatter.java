// Stand-in for the messenger client's story username lookup (outside code, renamed into
// app.stories.TextFormatter): the story screen it resolves for.
package app.stories;

public class TextFormatter {
    public StoryFragment fragment;

    public TextFormatter(StoryFragment fragment) {
        this.fragment = fragment;
    }
}
