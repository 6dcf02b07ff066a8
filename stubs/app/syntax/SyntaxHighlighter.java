// Stand-in for the messenger client's SyntaxHighlighter (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.syntax;

public class SyntaxHighlighter {
    public final Object[] args;

    public SyntaxHighlighter(Object... args) {
        this.args = args;
    }
}
