// Stand-in for the messenger client's dialog-picker delegate (outside code, short name bz), set on
// a DialogsActivity opened with "onlySelect": D() allows global search, K(picker) lets the picker
// close itself, u(...) receives the chosen dialogs (a list of MessagesStorage.TopicKey), the
// typed message, notify, schedule flag, parse mode, ttl and the send options.
package org.telegram.ui;

import java.util.ArrayList;

public interface bz {
    boolean D();

    boolean K(DialogsActivity picker);

    boolean u(DialogsActivity picker, ArrayList<org.telegram.messenger.MessagesStorage.TopicKey> dialogs, CharSequence message, boolean notify, boolean scheduleDate, int parseMode, int ttl, ch1 options);
}
