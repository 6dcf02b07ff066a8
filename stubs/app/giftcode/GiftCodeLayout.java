// Stand-in for a messenger client piece renamed into app.giftcode, the gift code view (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.giftcode;

public class GiftCodeLayout {
    public boolean canApply;
    public String slug;
}
