// Stand-in for the support library's WindowInsetsCompat implementation (outside code, short name
// q0.h1_2): f(mask) the insets of the given types, g(mask) the same ignoring visibility, m(...) the
// insets shrunk by the given edges. Type bits as the platform's: 1 status bars, 2 navigation bars,
// 8 keyboard. Without platform insets only the system bar edges are known.
package q0;

import android.graphics.Insets;
import android.view.WindowInsets;

import h0.b_2;

public class h1_2 {
    public final k1_2 owner;

    public h1_2(k1_2 owner) {
        this.owner = owner;
    }

    public b_2 f(int typeMask) {
        WindowInsets platform = owner.platform;
        if (platform != null) {
            return of(platform.getInsets(typeMask & 0x3ff));
        }
        return (typeMask & 3) != 0 ? b_2.b(owner.left, owner.top, owner.right, owner.bottom) : b_2.e;
    }

    public b_2 g(int typeMask) {
        WindowInsets platform = owner.platform;
        // The keyboard has no insets ignoring visibility.
        int mask = typeMask & 0x3ff & ~8;
        if (platform != null) {
            return mask == 0 ? b_2.e : of(platform.getInsetsIgnoringVisibility(mask));
        }
        return (mask & 3) != 0 ? b_2.b(owner.left, owner.top, owner.right, owner.bottom) : b_2.e;
    }

    public k1_2 m(int left, int top, int right, int bottom) {
        WindowInsets platform = owner.platform;
        if (platform != null) {
            return new k1_2(platform.inset(left, top, right, bottom));
        }
        return new k1_2(Math.max(0, owner.left - left), Math.max(0, owner.top - top),
                Math.max(0, owner.right - right), Math.max(0, owner.bottom - bottom));
    }

    private static b_2 of(Insets insets) {
        return b_2.b(insets.left, insets.top, insets.right, insets.bottom);
    }
}
