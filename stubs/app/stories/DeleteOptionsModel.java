// Stand-in for the messenger client's DeleteOptionsModel (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class DeleteOptionsModel extends ColorResources {
}
