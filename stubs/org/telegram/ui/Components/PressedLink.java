// Stand-in for the messenger client (outside code, renamed in the commit): the link under the finger.
package org.telegram.ui.Components;

public class PressedLink {
}
