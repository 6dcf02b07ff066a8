// Stand-in for a Google Play services client holder (outside code, renamed in the commit).
package apiclient;

import results.ResultSlot;

public class ClientHolder {
    public final ResultSlot lock = new ResultSlot();
}
