// Stand-in for the messenger client's c0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package androidx.biometric;

public class c0_2 {
    /** Starts the icon's animation when it has one. */
    public static void a(android.graphics.drawable.Drawable icon) {
        if (icon instanceof android.graphics.drawable.Animatable) {
            ((android.graphics.drawable.Animatable) icon).start();
        }
    }
}
