// Stand-in for the messenger client's article editor formatting callback (outside code): holds the formatting it serves.
package app.article;

public class FormattingCallback {
    public ArticleFormatting formatting;

    public FormattingCallback(ArticleFormatting formatting) {
        this.formatting = formatting;
    }
}
