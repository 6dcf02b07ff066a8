// Stand-in for the messenger client's text processing result.
package app.text;

public class TextResult {
}
