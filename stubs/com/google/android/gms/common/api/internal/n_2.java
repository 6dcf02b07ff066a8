// Stand-in for Google Play services (outside code, short name n_2): a pending API call entry.
package com.google.android.gms.common.api.internal;

public class n_2 {
}
