/*
 * Handles clicks on the image-translation screen, one instance per control with an action code: 0
 * opens the language picker, 1 toggles original and translated image, 2 copies the translated
 * text, 3 sends the translated image back into the photo viewer, 4 saves it, and any other code
 * shares it. The last three start from saveTempImage and do nothing when it returns null, as it
 * does before any translated bitmap exists.
 */
package app.velvavio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.ai3.AiErrorMessages;
import app.components.FragmentCallback;
import app.nearby.CallbackBridge;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MediaController;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.rv0;

public final class ToolbarClickListener implements View.OnClickListener {
   public final int action;
   public final VelvaVioFragment fragment;

   public ToolbarClickListener(VelvaVioFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View unused) {
      switch(this.action) {
      case 0:
         this.fragment.showLanguagePicker();
         break;
      case 1:
         Bitmap translated = this.fragment.translatedBitmap;
         // Until a translated bitmap exists the toggle does nothing. With showingOriginal true the
         // translated image is on screen, so a click shows the original and relabels the button
         // Translation; the next click reverses that.
         if (translated != null) {
            boolean previous = this.fragment.showingOriginal;
            this.fragment.showingOriginal = !previous;
            this.fragment.imageView.setBitmap(previous ? this.fragment.originalBitmap : translated);
            this.fragment.toggleButton.setText((this.fragment.showingOriginal ? AiErrorMessages.localize("\u539f\u56fe", "Original") : AiErrorMessages.localize("\u8bd1\u6587", "Translation")));
         }
         break;
      case 2:
         ArrayList sources = new ArrayList();
         ArrayList translations = new ArrayList();
         Iterator blockIt = this.fragment.blocks.iterator();

         while(blockIt.hasNext()) {
            TextRegion region = (TextRegion)blockIt.next();
            sources.add(region.text);
            translations.add(region.translation);
         }

         StringBuilder builder = new StringBuilder();

         for(int i = 0; i < sources.size(); ++i) {
            // Each block gives its translation, or its source text when the translation is empty,
            // joined by newlines; blank blocks are dropped. Example: (Hola, Hello) and (Adiós,
            // null) give "Hello\nAdiós".
            String text = i < translations.size() ? (String)translations.get(i) : null;
            if (text == null || text.isEmpty()) {
               text = (String)sources.get(i);
            }

            if (text != null && !text.isEmpty()) {
               if (builder.length() > 0) {
                  builder.append('\n');
               }

               builder.append(text);
            }
         }

         AndroidUtilities.addToClipboard(builder.toString());
         this.fragment.showToast(AiErrorMessages.localize("\u8bd1\u6587\u5df2\u590d\u5236", "Translation copied"));
         break;
      case 3:
         File sendFile = this.fragment.saveTempImage();
         if (sendFile != null) {
            // Removing the file from tempFiles keeps the delayed cleanup from deleting the image
            // the viewer entry will point at.
            this.fragment.tempFiles.remove(sendFile);
            CallbackBridge bridge = (CallbackBridge)this.fragment.sendHandler.callback;
            PhotoViewer viewer = (PhotoViewer)bridge.target;
            int index = bridge.index;
            ArrayList entries = viewer.f7;
            // Only an in-range photo entry is rewritten, with both its image and thumbnail paths
            // set to the new JPEG.
            if (index >= 0 && index < entries.size() && entries.get(index) instanceof MediaController.PhotoEntry) {
               MediaController.MediaEditState state = (MediaController.PhotoEntry)entries.get(index);
               state.imagePath = sendFile.getAbsolutePath();
               state.thumbPath = sendFile.getAbsolutePath();
               rv0 adapter = viewer.d;
               if (adapter != null) {
                  adapter.X(index);
               }

               if (index == viewer.O4) {
                  viewer.G2(index, false, false, true);
               }
            }

            // Closes the hosting bottom sheet when there is one, otherwise finishes the fragment.
            BottomSheet sheet = this.fragment.getParentLayout() != null ? this.fragment.getParentLayout().getBottomSheet() : null;
            if (sheet != null) {
               sheet.dismiss();
            } else {
               this.fragment.finishFragment();
            }
         }
         break;
      case 4:
         File saveFile = this.fragment.saveTempImage();
         if (saveFile != null && this.fragment.getParentActivity() != null) {
            Uri uri = Uri.fromFile(saveFile);
            // An internal URI is refused with a save-failed toast; otherwise the file goes to
            // MediaController.saveFile as image/jpeg and stays in tempFiles for later deletion.
            if (AndroidUtilities.isInternalUri(uri)) {
               this.fragment.showToast(AiErrorMessages.localize("\u4fdd\u5b58\u5931\u8d25", "Couldn't save the image"));
            } else {
               MediaController.saveFile(saveFile.getAbsolutePath(), this.fragment.getParentActivity(), 0, null, "image/jpeg", new FragmentCallback(this.fragment, 3));
            }
         }
         break;
      default:
         File shareFile = this.fragment.saveTempImage();
         if (shareFile != null && this.fragment.getParentActivity() != null) {
            try {
               // The file is shared as a content URI under the app's FileProvider authority,
               // application id plus ".provider"; flag 1 grants the receiving app read access.
               Uri shareUri = FileProvider.d(this.fragment.getParentActivity(), ApplicationLoader.getApplicationId() + ".provider", shareFile);
               Intent intent = new Intent("android.intent.action.SEND");
               intent.setType("image/jpeg");
               intent.putExtra("android.intent.extra.STREAM", shareUri);
               intent.addFlags(1);
               this.fragment.getParentActivity().startActivity(Intent.createChooser(intent, AiErrorMessages.localize("\u5206\u4eab", "Share")));
            } catch (Exception e) {
               FileLog.e(e);
            }
         }
      }
   }
}
