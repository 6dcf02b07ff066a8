// Stand-in for the messenger client's giveaway-results part of the chat message cell (outside
// code; the commit names it app.giveaway.GiveawayPresenter): it belongs to one message cell.
package app.giveaway;

import org.telegram.ui.Cells.u1_2;

public class GiveawayPresenter {
    public final u1_2 messageCell;

    public GiveawayPresenter(u1_2 messageCell) {
        this.messageCell = messageCell;
    }
}
