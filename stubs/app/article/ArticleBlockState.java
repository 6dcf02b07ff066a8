// Stand-in for a block of the messenger client's article editor (outside code): plain text or a rich-text id.
package app.article;

public class ArticleBlockState {
    public long richTextId;
    public Object key;
    public Object text;

    public Object pageBlock;
}
