// Stand-in for the messenger client's Premium gift choice (outside code, named GiftPayload in the
// commit): the option picked for a gift.
package org.telegram.ui;

public class GiftPayload {
}
