// Stand-in for an image of the messenger client's article editor (outside code): the photo it shows.
package app.article;

import org.telegram.tgnet.TLObject;

public class ArticleImage {
    public TLObject value;

    public ArticleImage(TLObject value) {
        this.value = value;
    }
}
