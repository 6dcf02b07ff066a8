package app.customtabs;

import android.os.IInterface;

/** The custom-tabs service interface (renamed browser library code): a binder-backed API. */
public interface TabsServiceApi extends IInterface {
}
