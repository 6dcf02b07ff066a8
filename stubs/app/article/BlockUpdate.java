// Stand-in for a change of an article block (outside code).
package app.article;

import org.telegram.tgnet.tl.TL_iv;

public class BlockUpdate {
    public TL_iv.PageBlock pageBlock;
    public int start;
    public int end;
    public boolean highlight;
    public boolean animated;
}
