// Stand-in for the messenger client's GetCredentialRequest (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package com.google.android.gms.identitycredentials;

public class GetCredentialRequest {
}
