// Stand-in for the Google datatransport library (outside code, shortened in the commit): the event scheduler (short name a_2): c looks backends up by name, e is its work queue.
package l5;

import java.util.logging.Logger;

public class a_2 {
    public interface BackendRegistry {
        h5.e_2 a(String name);
    }

    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public BackendRegistry c = name -> null;
    public Object e = new n5.g();
}
