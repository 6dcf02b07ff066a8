// Stand-in for the messenger client's TimeSource (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package time;

/**
 * Gives every member a default body that does nothing and returns null, zero or false, so an
 * implementer overrides only what it uses; openSession declares MediaDrmException but never throws
 * it.
 */
public interface TimeSource {
    default void animateEnter(org.telegram.ui.Components.SlidingLayout layout, org.telegram.ui.Components.StartAction startAction, org.telegram.ui.Components.EnterListener listener, org.telegram.ui.Components.OffsetConsumer offsetConsumer) { }
    default byte[] provideKeyResponse(byte[] scope, byte[] response) { return null; }
    default void onAnimationFinished() { }
    default int getCodecCount() { return 0; }
    default void provideProvisionResponse(byte[] response) { }
    default boolean isIdHidden(long id) { return false; }
    default org.telegram.ui.ChatScreen getChatScreen() { return null; }
    default void setKeyCallback(byte[] sessionId, playback.KeyCallback callback) { }
    default boolean isIdSelected(long id) { return false; }
    default String O1(Object o) { return null; }
    default boolean isInSelectionMode() { return false; }
    default boolean isLandscape() { return false; }
    default int getCryptoType() { return 0; }
    default int getTopOffset() { return 0; }
    default boolean hasExplicitSecureDecoders() { return false; }
    default void onHintDismissed() { }
    default Object newInstance() { return null; }
    default java.util.Map queryKeyStatus(byte[] sessionId) { return null; }
    default theme.ThemeProvider getThemeProvider() { return null; }
    default void acquire() { }
    default void onSearchOpened() { }
    default boolean isReadOnly() { return false; }
    default void close(long l, long l2, long l3, long l4, long l5) { }
    default boolean requiresSecureDecoder(String mimeType, byte[] sessionId) { return false; }
    default boolean isIndexEnabled(int index) { return false; }
    default void onVisibilityChanged(int visibility) { }
    default boolean shouldAnimate() { return false; }
    default boolean isPreview() { return false; }
    default void onStopRequested() { }
    default void animateExit(org.telegram.ui.Components.SlidingLayout layout, org.telegram.ui.Components.StartAction startAction, org.telegram.ui.Components.ExitListener listener, org.telegram.ui.Components.OffsetCallback offsetCallback) { }
    default org.telegram.ui.Cells.SelectionHelper getSelectionHelper() { return null; }
    default long initialize(byte[] bs, long l, long l2, long l3, long l4, long l5) { return 0L; }
    default long initializeFrameBufferReleaseCallback(long l) { return 0L; }
    default long initializeFrameManager() { return 0L; }
    default long initializeIsolationCallback() { return 0L; }
    default long initializeResultsCallback() { return 0L; }
    default void onLayoutInvalidated() { }
    default boolean isEditing() { return false; }
    default long elapsedRealtime() { return 0L; }
    default void onUrlOpened(String url) { }
    default void onScrollStarted() { }
    default boolean canShowOverlay(org.telegram.ui.Components.PreviewOverlay overlay) { return false; }
    default byte[] process(long l, long l2, long l3, byte[] bs, int i1, int i3, int i4, int i5) { return null; }
    default byte[] processBitmap(long l, long l2, android.graphics.Bitmap bitmap, int i1, int i3, int i4, int i5) { return null; }
    default byte[] processYuvFrame(long l, long l2, java.nio.ByteBuffer buffer, java.nio.ByteBuffer buffer1, java.nio.ByteBuffer buffer2, int i1, int i3, int i4, int i5, int i6, int i7) { return null; }
    default boolean isScrolling() { return false; }
    default crypto.CryptoSettings createCryptoSettings(byte[] sessionId) { return null; }
    default void release() { }
    default void onScrollEnded() { }
    default void start(long l) { }
    default boolean stop(long l) { return false; }
    default byte[] openSession() throws android.media.MediaDrmException { return null; }
    default String getTitle(long id) { return null; }
    default boolean isKeyboardVisible() { return false; }
    default void waitUntilIdle(long l) { }
    default void restoreKeys(byte[] sessionId, byte[] keySetId) { }
    default void onCloseRequested() { }
    default void closeSession(byte[] sessionId) { }
    default Object convert(Object o) { return null; }
}
