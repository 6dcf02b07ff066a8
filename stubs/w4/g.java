// Stand-in for the web view library's reply proxy (outside code, short name w4.g): posts a message
// back to the page; the stand-in keeps the messages.
package w4;

public class g {
    public final java.util.ArrayList<String> posted = new java.util.ArrayList<>();
}
