// Stand-in for the messenger client (outside code, renamed in the commit) (a callback with one result, under a misleading name in the commit).
package keywords;

public class AddKeywordClickListener {
    public Object lastResult;

    public void run(Object result) {
        lastResult = result;
    }
}
