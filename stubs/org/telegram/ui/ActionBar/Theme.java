// Stand-in for the messenger client's Theme (outside code; the commit also calls it l6): colour
// keys (ints), the colour getters x0/w0/getColor, and the drawables/paints the fork builds rows
// and buttons with. One light palette; a key the palette doesn't name is black text.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseIntArray;

import org.telegram.messenger.AndroidUtilities;

public class Theme {
    public static final int A6 = 1;
    public static final int A8 = 2;
    public static final int B6 = 3;
    public static final int BACKGROUND_KEY = 4;
    public static final int C8 = 5;
    public static final int D8 = 6;
    public static final int E5 = 7;
    public static final int Eh = 8;
    public static final int F6 = 9;
    public static final int Fh = 10;
    public static final int G6 = 11;
    public static final int Gh = 12;
    public static final int H6 = 13;
    public static final int He = 14;
    public static final int Hh = 15;
    public static final int KEY_DIALOG_ICON = 16;
    public static final int KEY_DIALOG_TEXT_RED = 17;
    public static final int L5 = 18;
    public static final int L6 = 19;
    public static final int Mj = 20;
    public static final int O5 = 21;
    public static final int Oh = 22;
    public static final int P5 = 23;
    public static final int Qh = 24;
    public static final int R5 = 25;
    public static final int Sd = 26;
    public static final int Sh = 27;
    public static final int Td = 28;
    public static final int Ud = 29;
    public static final int Vd = 30;
    public static final int Wd = 31;
    public static final int Wk = 32;
    public static final int Xd = 33;
    public static final int Xh = 34;
    public static final int Yd = 35;
    public static final int a7 = 36;
    public static final int b7 = 37;
    public static final int c7 = 38;
    public static final int ce = 39;
    public static final int checkboxBackgroundColor = 40;
    public static final int checkboxBorderColor = 41;
    public static final int checkboxCheckColor = 42;
    public static final int d6 = 43;
    public static final int de = 44;
    public static final int dialogTextColor = 45;
    public static final int e7 = 46;
    public static final int ec = 47;
    public static final int ee = 48;
    public static final int fe = 49;
    public static final int fk = 50;
    public static final int g7 = 51;
    public static final int gc = 52;
    public static final int ge = 53;
    public static final int h5 = 54;
    public static final int hc = 55;
    public static final int hl = 56;
    public static final int i5 = 57;
    public static final int i6 = 58;
    public static final int ie = 59;
    public static final int j5 = 60;
    public static final int k6 = 61;
    public static final int k7 = 62;
    public static final int keyDialogCursor = 63;
    public static final int keyDialogHint = 64;
    public static final int keyDialogText = 65;
    public static final int keyLineActiveColor = 66;
    public static final int keyLineColor = 67;
    public static final int keyLineErrorColor = 68;
    public static final int key_badgeColor = 69;
    public static final int key_buttonBackground = 70;
    public static final int key_buttonText = 71;
    public static final int key_checkedBackground = 72;
    public static final int key_descriptionText = 73;
    public static final int key_dialogBackground = 74;
    public static final int key_dialogHint = 75;
    public static final int key_dialogIcon = 76;
    public static final int key_dialogLink = 77;
    public static final int key_dialogText = 78;
    public static final int key_pickerHint = 79;
    public static final int key_pickerLine = 80;
    public static final int key_pickerSelection = 81;
    public static final int key_titleText = 82;
    public static final int key_uncheckedBackground = 83;
    public static final int key_windowBackground = 84;
    public static final int l6 = 85;
    public static final int m6 = 86;
    public static final int n5 = 87;
    public static final int n6 = 88;
    public static final int nd = 89;
    public static final int p7 = 90;
    public static final int q6 = 91;
    public static final int q7 = 92;
    public static final int r5 = 93;
    public static final int ra = 94;
    public static final int rowBackgroundColor = 95;
    public static final int s8 = 96;
    public static final int sb = 97;
    public static final int t5 = 98;
    public static final int t8 = 99;
    public static final int u5 = 100;
    public static final int v5 = 101;
    public static final int v6 = 102;
    public static final int v8 = 103;
    public static final int x7 = 104;
    public static final int y6 = 105;
    public static final int z6 = 106;
    public static final int zf = 107;

    /** The current theme; q() tells whether it is dark. */
    public static class ThemeInfo {
        public String name = "Blue";
        public boolean dark;

        public boolean q() {
            return dark;
        }
    }

    public static ThemeInfo I = new ThemeInfo();
    /** Divider paint. */
    public static Paint k0 = new Paint();
    private static final SparseIntArray colors = new SparseIntArray();

    static {
        k0.setColor(0xffd9d9d9);
        k0.setStrokeWidth(1);
        int white = 0xffffffff;
        int accent = 0xff3a8fdb;
        int gray = 0xff8a8a8a;
        int light = 0xfff0f2f5;
        int[] whites = {d6, a7, Sd, BACKGROUND_KEY, rowBackgroundColor, key_windowBackground, key_dialogBackground,
                Sh, key_buttonText, checkboxCheckColor, ie, ra};
        for (int k : whites) colors.put(k, white);
        int[] accents = {Oh, n6, i6, key_buttonBackground, key_dialogLink, key_checkedBackground, key_pickerSelection,
                checkboxBackgroundColor, keyLineActiveColor, keyDialogCursor, R5, x7, Yd, L6, p7, n5, gc};
        for (int k : accents) colors.put(k, accent);
        int[] grays = {y6, H6, P5, r5, m6, key_dialogHint, key_descriptionText, key_pickerHint, keyDialogHint,
                key_uncheckedBackground, checkboxBorderColor, key_dialogIcon, KEY_DIALOG_ICON, b7, z6};
        for (int k : grays) colors.put(k, gray);
        int[] lights = {e7, O5, ce, keyLineColor, key_pickerLine, zf, He};
        for (int k : lights) colors.put(k, light);
        int[] reds = {q7, KEY_DIALOG_TEXT_RED, keyLineErrorColor, key_badgeColor};
        for (int k : reds) colors.put(k, 0xffe53935);
    }

    public static int getColor(int key) {
        return colors.get(key, 0xff000000);
    }

    /** Colour of a key, asked of the resources provider first when there is one. */
    public static int x0(h6_2 resourcesProvider, int key, boolean ignoreProvider) {
        if (resourcesProvider != null && !ignoreProvider) {
            return resourcesProvider.M0(key);
        }
        return getColor(key);
    }

    public static int getColor(h6_2 resourcesProvider, int key, boolean ignoreProvider) {
        return x0(resourcesProvider, key, ignoreProvider);
    }

    public static int resolveColor(h6_2 resourcesProvider, int key, boolean ignoreProvider) {
        return x0(resourcesProvider, key, ignoreProvider);
    }

    public static int w0(int key, h6_2 resourcesProvider) {
        return x0(resourcesProvider, key, false);
    }

    public static int getColor(int key, h6_2 resourcesProvider) {
        return x0(resourcesProvider, key, false);
    }

    /** Multiplies the colour's alpha by the factor. */
    public static int m1(float alpha, int color) {
        return Color.argb((int) (Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Rounded rectangle filled with the colour. */
    public static android.graphics.drawable.ShapeDrawable c0(int radius, int color) {
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        android.graphics.drawable.ShapeDrawable drawable = new android.graphics.drawable.ShapeDrawable(new android.graphics.drawable.shapes.RoundRectShape(radii, null, null));
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public static Drawable K(int radius, int color) {
        return c0(radius, color);
    }

    /** Selector: the colour when pressed, transparent otherwise; type 1 is a circle. */
    public static Drawable g0(int color, int type, int radius) {
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(color);
        if (type == 1) {
            pressed.setShape(GradientDrawable.OVAL);
        } else if (radius > 0) {
            pressed.setCornerRadius(radius);
        }
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        return drawable;
    }

    public static Drawable createRoundedDrawable(int color, int type, int radius) {
        return g0(color, type, radius);
    }

    /** Row background selector. */
    public static Drawable L0(boolean withBackground) {
        return g0(0x0f000000, 2, -1);
    }

    /** Rounded rectangle in the default colour with pressed colour; corner radii in order. */
    public static Drawable j0(int topLeft, int topRight, int bottomRight, int bottomLeft, int color, int pressedColor, int pressedColor2) {
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        normal.setColor(color);
        GradientDrawable pressed = new GradientDrawable();
        pressed.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        pressed.setColor(pressedColor);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[0], normal);
        return drawable;
    }

    public static Drawable createRoundRectDrawable(int topLeft, int topRight, int bottomRight, int bottomLeft, int color, int pressedColor, int pressedColor2) {
        return j0(topLeft, topRight, bottomRight, bottomLeft, color, pressedColor, pressedColor2);
    }

    /** Two-state drawable: the first colour normally, the second when pressed. */
    public static Drawable h0(int color, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        drawable.addState(new int[0], new ColorDrawable(color));
        return drawable;
    }

    /** Divider shadow drawable tinted with the colour key. */
    public static Drawable W0(Context context, int resId, int colorKey) {
        return new ColorDrawable(getColor(colorKey) & 0x1fffffff);
    }

    public static Drawable U(Context context, boolean dark) {
        return new ColorDrawable(0x0f000000);
    }

    /** Current chat background. */
    public static Drawable s0() {
        return new ColorDrawable(0xffdfe6ec);
    }

    public static Paint U0(String key, h6_2 resourcesProvider) {
        return k0;
    }

    public static boolean h1(Object theme) {
        return false;
    }

    /** Selector background of a list row, for the given resources provider. */
    public static Drawable K0(h6_2 resourcesProvider, boolean thumb) {
        return L0(false);
    }
}
