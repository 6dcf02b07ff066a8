// Stand-in for the messenger client's j_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package com.google.android.gms.common.api;

public class j_2 {
}
