// Stand-in for the messenger client's SearchController (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package search;

public class SearchController {
}
