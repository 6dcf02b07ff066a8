// Stand-in for the messenger client's TL_iv (outside code): Instant View page objects.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

public class TL_iv {

    public static class RichText extends TLObject {
        public String text;
    }

    public static class PageBlock extends TLObject {
    }

    public static class pageBlockMap extends org.telegram.tgnet.TLObject {
    }

    public static class pageTableCell extends TLObject {
    }
}
