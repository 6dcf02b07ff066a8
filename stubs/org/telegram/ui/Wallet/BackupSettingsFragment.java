// Stand-in for the messenger client's BackupSettingsFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Wallet;

public class BackupSettingsFragment {

    public Object restoreMode;
}
