// Stand-in for ML Kit's immutable list (library, renamed into app.codec, short name v_2).
package app.codec;

import java.util.ArrayList;
import java.util.Collection;

public class v_2 extends ArrayList {
    public v_2() {
    }

    public v_2(Collection items) {
        super(items);
    }
}
