// Stand-in for the messenger client's EnterViewHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class EnterViewHolder {

    public org.telegram.ui.Components.ChatActivityEnterView enterView;
}
