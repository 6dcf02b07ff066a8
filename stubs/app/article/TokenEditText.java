// Stand-in for the messenger client's TokenEditText (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.article;

public class TokenEditText {
}
