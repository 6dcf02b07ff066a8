// Stand-in for the media player library (outside code, renamed and shortened in the commit)'s constants (short name m_2): b is the UUID of no DRM scheme.
package w1;

import java.util.UUID;

public class m_2 {
    public static final UUID b = new UUID(0L, 0L);
}
