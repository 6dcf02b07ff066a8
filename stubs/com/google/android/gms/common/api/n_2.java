// Stand-in for Play services' OptionalModuleApi marker (library, short name n_2).
package com.google.android.gms.common.api;

public interface n_2 {
}
