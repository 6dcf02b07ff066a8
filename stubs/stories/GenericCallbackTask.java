// Stand-in for a stories loader of the messenger client (outside code, renamed in the commit): maps loaded stories to list items.
package stories;

public class GenericCallbackTask {
    public Object mapStory(Object story) {
        return story;
    }
}
