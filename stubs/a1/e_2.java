// Stand-in for the credentials library (outside code, renamed and shortened in the commit): the retryable status codes (short name a1.e_2).
package a1;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    public static final Set<Integer> b = new HashSet<>();
}
