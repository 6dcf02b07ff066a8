// Stand-in for the messenger client's settings-list item (outside code, short name c71; the
// list kit is t71 fragment / c71 item / q71 adapter / z71 list / b71 custom-row factory).
// Factories: u header, e text, c/d text with icon (d with a value), f text with value, j/G switch,
// g plain text, C top info, D info/shadow, k/l/m custom view, L row of a b71 factory.
// Fields: d id, G object, e checked, g enabled, q accent, r red, z int tag, payload.
package org.telegram.ui.Components;

import android.view.View;

public class c71 {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_VALUE = 2;
    public static final int TYPE_INFO = 3;
    public static final int TYPE_SWITCH = 4;
    public static final int TYPE_PLAIN = 5;
    public static final int TYPE_TOP = 6;
    public static final int TYPE_CUSTOM = 7;
    /** Rows of b71 factories get view types from here on. */
    public static final int TYPE_FACTORY_BASE = 100;

    public int viewType;
    public int d;
    public CharSequence text;
    public CharSequence value;
    public int iconResId;
    public View view;
    public Object G;
    public boolean e;
    public boolean g = true;
    public boolean q;
    public boolean r;
    public int z;
    public Object payload;
    public Class<? extends b71> factoryClass;

    public c71(int viewType) {
        this.viewType = viewType;
    }

    private static c71 of(int viewType, int id, CharSequence text) {
        c71 item = new c71(viewType);
        item.d = id;
        item.text = text;
        return item;
    }

    /** Section header. */
    public static c71 u(CharSequence text) {
        return of(TYPE_HEADER, 0, text);
    }

    /** Tappable text row. */
    public static c71 e(int id, CharSequence text) {
        return of(TYPE_TEXT, id, text);
    }

    /** Tappable text row with an icon. */
    public static c71 c(int id, int iconResId, CharSequence text) {
        c71 item = of(TYPE_TEXT, id, text);
        item.iconResId = iconResId;
        return item;
    }

    /** Tappable text row with an icon and a value on the trailing side. */
    public static c71 d(int id, int iconResId, CharSequence text, CharSequence value) {
        c71 item = of(TYPE_VALUE, id, text);
        item.iconResId = iconResId;
        item.value = value;
        return item;
    }

    /** Text row with a value on the trailing side. */
    public static c71 f(CharSequence text, CharSequence value, int id) {
        c71 item = of(TYPE_VALUE, id, text);
        item.value = value;
        return item;
    }

    /** Row with a switch; M sets its state. */
    public static c71 j(int id, CharSequence text) {
        return of(TYPE_SWITCH, id, text);
    }

    /** Row with a switch (the check-box variant). */
    public static c71 G(int id, CharSequence text) {
        return of(TYPE_SWITCH, id, text);
    }

    /** Plain text row (status, loading). */
    public static c71 g(int id, CharSequence text) {
        return of(TYPE_PLAIN, id, text);
    }

    /** Info text at the top of the list. */
    public static c71 C(int id, CharSequence text) {
        return of(TYPE_TOP, id, text);
    }

    /** Info text under a section; null gives just the section gap. */
    public static c71 D(CharSequence text) {
        c71 item = of(TYPE_INFO, 0, text);
        item.g = false;
        return item;
    }

    /** Custom view row with an id. */
    public static c71 k(int id, View view) {
        c71 item = of(TYPE_CUSTOM, id, null);
        item.view = view;
        return item;
    }

    /** Custom view row. */
    public static c71 l(View view) {
        return k(0, view);
    }

    public static c71 m(View view) {
        c71 item = k(0, view);
        item.g = false;
        return item;
    }

    /** Row built and bound by the given b71 factory. */
    public static c71 L(Class<? extends b71> factoryClass) {
        c71 item = new c71(b71.viewTypeOf(factoryClass));
        item.factoryClass = factoryClass;
        return item;
    }

    /** Whether the row belongs to the given factory. */
    public boolean I(Class<? extends b71> factory) {
        return factoryClass == factory;
    }

    /** Sets the switch state. */
    public c71 M(boolean checked) {
        e = checked;
        return this;
    }
}
