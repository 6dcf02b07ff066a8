// Stand-in for ML Kit's language identifier task (library, renamed into app.langid): holds the
// identifier model and the registry it runs under.
package app.langid;

import models.BaseIdentifier;
import models.Registry;

public class KeywordFolder {
    public final BaseIdentifier identifier;
    public final Registry registry;

    public KeywordFolder(BaseIdentifier identifier, Registry registry) {
        this.identifier = identifier;
        this.registry = registry;
    }
}
