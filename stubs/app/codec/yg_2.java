// Stand-in for ML Kit's parcelled recognition result (library, renamed, short name yg_2): the
// full text (a) and the block records (b).
package app.codec;

import java.util.List;

public class yg_2 {
    public String a;
    public List b;
}
