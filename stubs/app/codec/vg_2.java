// Stand-in for ML Kit's parcelled text block (library, renamed, short name vg_2): text (a), box
// (b), corner points (c), language (d) and line records (e).
package app.codec;

import android.graphics.Rect;

import java.util.List;

public class vg_2 {
    public String a;
    public Rect b;
    public List c;
    public String d;
    public List e;
}
