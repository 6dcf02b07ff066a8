// Stand-in for the messenger client's article block listener (outside code).
package app.article;

public interface BlockListener {
}
