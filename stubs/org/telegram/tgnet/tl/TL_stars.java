// Stand-in for the messenger client's TL_stars (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.tgnet.tl;

public class TL_stars {
    public static class TL_starsGiveawayOption extends org.telegram.tgnet.TLObject {
    }
}
