// Stand-in for the Cast library's client (outside code, short name b6.u): its bound service (u()).
package b6;

public class u {
    public com.google.android.gms.internal.play_billing.s0_2 service;

    public Object u() {
        return service;
    }
}
