// Stand-in for the messenger client's PreferenceKey enum (outside code): each constant carries the
// preference key it stands for. The first commit only walks values() and reads key, and names no
// constant, so none is declared here.
package org.telegram.ui.Components;

public enum PreferenceKey {
    ;

    public final String key;

    PreferenceKey(String key) {
        this.key = key;
    }
}
