// Stand-in for a renamed library options holder (outside code, app.options.Options).
package app.options;

public class Options {
}
