// Stand-in for commonmark's delimiter run (outside code, renamed parser.DelimiterRun): a run of
// delimiter characters while inline parsing.
package parser;

public class DelimiterRun {
    public boolean canOpen;
    public boolean canClose;
    public int length;
    public int originalLength;
}
