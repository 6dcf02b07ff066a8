// Stand-in for the messenger client's Bulletin.Delegate (outside code, short name kb_2): tells
// bulletins shown in a container how far to stay from its edges.
package org.telegram.ui.Components;

public interface kb_2 {
}
