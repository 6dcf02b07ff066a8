// Stand-in for a block of the messenger client's article editor (outside code): plain text or a rich-text id.
package app.article;

public class ArticleBlockState {
    public long richTextId;
    public Object key;
    public Object text;

    public org.telegram.tgnet.tl.TL_iv.PageBlock pageBlock;

    /** List shape of the block (set by the editor's list menu). */
    public boolean list;
    public boolean checklist;
    public boolean numbered;
    public boolean bold;

    public boolean isList() {
        return list;
    }

    public boolean isChecklist() {
        return checklist;
    }

    public boolean isNumbered() {
        return numbered;
    }
}
