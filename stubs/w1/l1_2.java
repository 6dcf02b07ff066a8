// Stand-in for the messenger client's l1_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package w1;

public class l1_2 {
    public Object a;
    public Object b;
}
