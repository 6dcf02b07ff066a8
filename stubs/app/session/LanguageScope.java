// Stand-in for the media player library's session scope (outside code, renamed into app.session):
// the scope an item must be registered under.
package app.session;

public class LanguageScope {
    public final String name;

    public LanguageScope(String name) {
        this.name = name;
    }
}
