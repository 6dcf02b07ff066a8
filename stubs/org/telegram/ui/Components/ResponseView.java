// Stand-in for a view of the messenger client (outside code, renamed in the commit) that shows a server reply.
package org.telegram.ui.Components;

public class ResponseView {
}
