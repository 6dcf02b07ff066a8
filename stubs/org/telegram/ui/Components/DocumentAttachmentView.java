// Stand-in for the messenger client's DocumentAttachmentView (outside code, as the commit names it): only named as a class in the commit.
package org.telegram.ui.Components;

public class DocumentAttachmentView {
}
