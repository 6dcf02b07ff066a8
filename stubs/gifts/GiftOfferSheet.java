// Stand-in for the messenger client's GiftOfferSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class GiftOfferSheet {

    public static boolean durationOptions;
    public int selectedDuration;
}
