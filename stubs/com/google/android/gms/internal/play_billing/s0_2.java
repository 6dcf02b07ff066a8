// Stand-in for a Play Billing internal (outside code, short name s0_2) that the commit uses as span data.
package com.google.android.gms.internal.play_billing;

public class s0_2 {

    public void b() {}
}
