/*
 * Holds a static table of ten int pairs in COLORS, built once when the class loads; the abstract
 * class declares nothing else.
 */
package ui.dots;

public abstract class ColorPalette
{
    public static final int[][] COLORS;
    
    static {
        COLORS = new int[][] { { -10570249, -13991196 }, { -34171, -1556134 }, { -7561473, -11114520 }, { -10495622, -14309302 }, { -19108, -686049 }, { -11172, -874240 }, { -11544888, -15292261 }, { -4092673, -7450648 }, { -685344, -5223184 }, { -10695691, -14771242 } };
    }
}
