// Stand-in for the messenger client's GiftOfferSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class GiftOfferSheet {

    public static int[] durationOptions = new int[6];
    public int selectedDuration;
}
