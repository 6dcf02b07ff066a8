// Stand-in for the messenger client's TextFormatter (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.callbacks2;

public class TextFormatter {
    public int runs;

    public void run() {
        runs++;
    }
}
