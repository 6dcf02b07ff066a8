// Stand-in for the messenger client's v0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package com.google.android.gms.common.api.internal;

public interface v0_2 {
    default void i(f6.a_2 result, com.google.android.gms.common.api.e_2 api, boolean optional) {
    }

    default void T(f6.a_2 result) {
    }

    default com.google.android.gms.common.api.e_2 M(com.google.android.gms.common.api.e_2 call) {
        return call;
    }

    default void v(android.os.Bundle bundle) {
    }

    default void s(int cause) {
    }

    default void m() {
    }

    default void t() {
    }

    default void P() {
    }

    default void l() {
    }
}
