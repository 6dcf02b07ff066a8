// Stand-in for the messenger client's RichTextComposer (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class RichTextComposer {

    public org.telegram.ui.Components.EnterViewHolder holder;
}
