// Stand-in for the Android car-app library's host call (outside code, short name b_2): a() runs it.
package androidx.car.app.utils;

import app.bundle.BundleException;

public interface b_2 {
    Object a() throws BundleException;
}
