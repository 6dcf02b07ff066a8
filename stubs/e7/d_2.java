// Stand-in for a Play services client (outside code, short name e7.d_2): its bound service (u()).
package e7;

public class d_2 extends i6.g {
    public Object service;

    public Object u() {
        return service;
    }
}
