// Stand-in for the messenger client's SecureDocumentKey (outside code): a Passport file key.
package org.telegram.messenger;

public class SecureDocumentKey {
}
