// Stand-in for a messenger client class (outside code, a progress shown while a search runs): only what the commit's merged
// UiTask uses.
package browser;

public class ProgressHandle {
    public void start() {
    }
}
