// Stand-in for the messenger client's x_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package com.google.android.gms.common.api.internal;

public class x_2 {
}
