// Stand-in for Google Play services (outside code, short name s_2): a remote call run against a client, completing a task.
package com.google.android.gms.common.api.internal;

public interface s_2 {
    void accept(Object client, Object source);
}
