/*
 * Filled by ProtocolParser.parseProStatus; there, plans receives only Plan entries.
 */
package app.dispatch2;

import java.util.ArrayList;

public final class ProStatus {
    public boolean enabled;
    public boolean linked;
    public boolean pro;
    public String proExpiresAt;
    public final ArrayList plans = new ArrayList();
}
