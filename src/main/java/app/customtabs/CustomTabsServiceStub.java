/*
 * Base for service-side Binder objects that implement TabsServiceApi.
 */
package app.customtabs;

import android.os.Binder;

public abstract class CustomTabsServiceStub extends Binder
implements TabsServiceApi {
    public static final int DEFAULT_FLAGS = 0;

    public CustomTabsServiceStub() {
    }
}
