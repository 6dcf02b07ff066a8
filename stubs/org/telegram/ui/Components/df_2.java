// Stand-in for a holder of the messenger client's chat input bar (short name df_2, outside code):
// a is the bar (ChatActivityEnterView). The quick-replies sheet gets it to insert into or send from the bar.
package org.telegram.ui.Components;

public class df_2 {
    public final ChatActivityEnterView a;

    public df_2(ChatActivityEnterView inputBar) {
        this.a = inputBar;
    }
}
