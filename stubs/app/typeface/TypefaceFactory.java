// Stand-in for AndroidX core/emoji2 font loading (outside code, renamed in the commit): only the
// members app.folders.RunnableDispatcher calls.

package app.typeface;

public class TypefaceFactory {
    public static final app.proxy2.TypefaceImpl impl = new app.proxy2.TypefaceImpl();
}
