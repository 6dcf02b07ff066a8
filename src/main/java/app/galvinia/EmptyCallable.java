package app.galvinia;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import h2.u;

import java.util.concurrent.Callable;

/**
 * Shared stateless instance. call always returns null.
 */
public final class EmptyCallable implements Callable {
   public static final EmptyCallable INSTANCE = new EmptyCallable();

   @Override
   public final Object call() {
      // Only reads the shared logger so MobileVisionBase is initialized.
      u logger = MobileVisionBase.e;
      return null;
   }
}
