// Stand-in for the messenger client's TL_wallet (outside code): wallet protocol objects.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

public class TL_wallet {

    public static class walletTransaction extends TLObject {
        public long amount;
        public int date;
    }
}
