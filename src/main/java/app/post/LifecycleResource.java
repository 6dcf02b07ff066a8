/*
 * A Closeable lifecycle observer whose close method carries the ON_DESTROY annotation, so it is
 * called when an owner it observes is destroyed.
 */
package app.post;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.n_2;

import java.io.Closeable;

public interface LifecycleResource extends Closeable, LifecycleObserver, n_2 {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
