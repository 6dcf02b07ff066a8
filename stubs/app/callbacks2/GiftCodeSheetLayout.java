// Stand-in for a messenger client piece renamed into app.callbacks2, the gift code sheet's view (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.callbacks2;

public class GiftCodeSheetLayout extends app.giftcode.GiftCodeLayout {
    public android.app.Dialog sheet;
}
