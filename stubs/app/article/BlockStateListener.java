// Stand-in for the messenger client's article editor block-state listener (outside code).
package app.article;

public interface BlockStateListener {
    void onBlockState(ArticleBlockState state, int position);
}
