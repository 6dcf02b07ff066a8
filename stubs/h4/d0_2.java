// Stand-in for the media player library (outside code, renamed and shortened in the commit): a session callback that hands a list of items to a listener (short name d0_2).
package h4;

import java.util.List;

public interface d0_2 {
    void a(o1_2 target, v_2 caller, List list);
}

