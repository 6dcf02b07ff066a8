// Stand-in for the messenger client's article text controller (outside code, named PlayerController
// in app.article by the commit): set while the caret is moved by code, so the selection listener
// ignores that change.
package app.article;

public class PlayerController {
    public boolean ignoreSelectionChange;
}
