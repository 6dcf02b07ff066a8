// Stand-in for the messenger client's ProceedClickListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ProceedClickListener {

    public ProceedClickListener(org.telegram.ui.Cells.ActionCell p0, org.telegram.ui.Cells.ActionCell p1, org.telegram.ui.Cells.ActionCell p2, org.telegram.ui.Wallet.MessageDeleteListener p3, org.telegram.ui.ActionBar.BottomSheetDialog p4, int p5) {
    }
}
