// Stand-in for an Instant View article of the messenger client (outside code, renamed in the commit).
package article;

public class Article {
}
