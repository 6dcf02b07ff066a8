/*
 * Serves both as a component factory, whose C builds a ComponentContainer from the
 * ComponentDependency set of the given container, and as a failure listener for model preloading.
 * It holds no state, so its three static instances behave alike.
 */
package app.galvinia;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import h2.u;

import java.util.Set;

import o9.d_2;
import o9.q_2;

public final class GalviNiaFactory implements OnFailureListener, d_2 {
   public static final GalviNiaFactory fallbackFactory = new GalviNiaFactory();
   public static final GalviNiaFactory failureHandler = new GalviNiaFactory();
   public static final GalviNiaFactory factory = new GalviNiaFactory();

   @Override
   public Object C(q_2 container) {
      Set dependencies = container.d(ComponentDependency.class);
      return new ComponentContainer(dependencies);
   }

   @Override
   public void onFailure(Exception e) {
      u logger = MobileVisionBase.e;
      // Logs only if error level (6) is enabled for the logger's tag, prefixing the message when a
      // prefix is set.
      if (Log.isLoggable(logger.b, 6)) {
         String prefix = logger.c;
         String message = prefix != null ? prefix.concat("Error preloading model resource") : "Error preloading model resource";
         Log.e("MobileVisionBase", message, e);
      }

   }
}
