/*
 * Runs one deferred task on the fragment, picked by action code: 0 opens the language picker, any
 * other code deletes each file in tempFiles. The fragment posts it after 300 ms or 60 s.
 */
package app.velvavio;

import java.io.File;
import java.util.Iterator;

public final class DeferredAction implements Runnable {
   public final int action;
   public final VelvaVioFragment fragment;

   public DeferredAction(VelvaVioFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         this.fragment.showLanguagePicker();
         break;
      default:
         // Deletes the temporary images written for saving and sharing.
         Iterator it = this.fragment.tempFiles.iterator();

         while(it.hasNext()) {
            ((File)it.next()).delete();
         }
      }

   }
}
