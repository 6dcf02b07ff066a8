// Stand-in for the messenger client's article block list (outside code): gets block changes.
package app.article;

import org.telegram.tgnet.tl.TL_iv;

public class ArticleListField implements BlockListener {
    public ArticleBlockState lastBlock;

    public void onBlockChanged(ArticleBlockState block, TL_iv.PageBlock pageBlock, int start, int end, boolean highlight, boolean animated) {
        lastBlock = block;
    }
}
