// Stand-in for the messenger client's call plumbing (outside code): a quoted part of a group-call message.
package org.telegram.messenger.voip;

public class CitationSpan {
}
