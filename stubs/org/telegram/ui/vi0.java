// Stand-in for the messenger client's vi0 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class vi0 extends android.widget.FrameLayout {
    public static Object n;
    public org.telegram.tgnet.TLObject object;
    public Integer value;

    public vi0(android.content.Context context) {
        super(context);
    }

    /** Shows the object with its value; animated asks for an animated change. */
    public void a(org.telegram.tgnet.TLObject object, boolean animated, Integer value) {
        this.object = object;
        this.value = value;
        invalidate();
    }
}
