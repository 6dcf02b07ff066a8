// Stand-in for the messenger client's TL_iv (outside code): Instant View page objects.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

/**
 * Block and text classes here hold at most one field and declare no stream reading or writing,
 * unlike the client's Instant View classes.
 */
public class TL_iv {

    public static class RichText extends TLObject {
        public String text;
    }

    public static class PageBlock extends TLObject {
    }

    public static class pageBlockMap extends PageBlock {
    }

    public static class pageTableCell extends TLObject {
    }

    // Block kinds the article editor's menus test for and create.
    public static class pageBlockMath extends PageBlock {
        public String source;
    }

    public static class pageBlockDetails extends PageBlock {
    }

    public static class pageBlockHeading1 extends PageBlock {
    }

    public static class pageBlockHeading2 extends PageBlock {
    }

    public static class pageBlockHeading3 extends PageBlock {
    }

    public static class pageBlockHeading4 extends PageBlock {
    }

    public static class pageBlockHeading5 extends PageBlock {
    }

    public static class pageBlockHeading6 extends PageBlock {
    }

    public static class pageBlockParagraph extends PageBlock {
    }

    public static class pageBlockBlockquote extends PageBlock {
    }

    public static class pageBlockPullquote extends PageBlock {
    }

    public static class pageBlockPreformatted extends PageBlock {
    }

    public static class pageBlockFooter extends PageBlock {
    }
}
