// Stand-in for the messenger client's article layout helper.
package app.article;

public class ArticleLayout {
    public static void invalidateBlock(Object block) {
    }
}
