// Stand-in for the messenger client's GiftPicker (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class GiftPicker {

    public long selectedGiftId;
}
