// Stand-in for the messenger client's StoryEditorCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public interface StoryEditorCallback {
    default void onBoundsChanged(android.graphics.RectF rectF, android.view.View view) { }
    default void accept(Object p1) { }
    default void onStoryOptionChanged(storyprivacy.StoryRef storyRef, boolean z, boolean z2, boolean z3, boolean z4, org.telegram.tgnet.TLRPC.InputPeer inputPeer, int i, storyprivacy.StoryTextState textState, storyprivacy.StoryOptions options) { }
    default boolean shouldInterceptTouch(android.view.View view) { return false; }
    default void onPasswordChecked(org.telegram.tgnet.TLRPC.TL_inputCheckPasswordSRP srp) { }
    default void onSuccess(Object p1) { }
    default void onGiftResold(org.telegram.tgnet.tl.TL_stars.TL_starGiftUnique starGiftUnique, long j, boolean z) { }
    default void onItemClick(float p1, float p2, int p3, android.view.View p4) { }
    default void onDragUpdate(android.view.View view, float f, float f2) { }
}
