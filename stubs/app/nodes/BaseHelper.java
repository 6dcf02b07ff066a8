// Stand-in for a markdown library node base (outside code, renamed app.nodes.BaseHelper); the
// app.state records extend it and use no members.
package app.nodes;

public abstract class BaseHelper {
}
