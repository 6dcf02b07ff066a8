/*
 * Shows an image with the text regions recognized in it and produces their translation into a
 * chosen target language. createView builds the action bar, zoomable image, status hint and button
 * bar, resolves the target language and starts translateBlocks; choosing another language from the
 * picker runs it again. translateBlocks serves what it can from the translation cache and sends
 * the rest in batches, each run tagged with requestSerial, which every new run and
 * onFragmentDestroy advance. applyTranslatedBitmap installs a result, and saveTempImage writes it
 * to cache files for send, save and share, deleted a minute after the screen closes.
 */
package app.velvavio;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.actions.MenuClickHandler;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramAiError;
import app.ai3.LuckgramSettings;

import app.bitstream.CacheKeyBuilder;

import app.callbacks2.MultiStepRequestDelegate;

import app.tasks.DelayedAction;

import app.core.TranslateTargets;

import app.nearby.CallbackBridge;

import app.translation.TranslateContext;

import app.translate2.CachedTranslation;
import app.translate2.TranslateLanguageSheet;
import app.translate2.TranslationManager;
import app.translate2.TranslationUtils;

import app.util.StoryViewerHost;
import app.util.ViewLayoutParams;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.R;
import org.telegram.messenger.TranslateController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

public final class VelvaVioFragment extends BaseFragment {
   /**
    * blocks holds TextRegion entries; dialogId 0 makes language choices apply without a per-chat
    * dialog, and a null callback swaps the send button for save and share buttons.
    */
   public VelvaVioFragment(Bitmap bitmap, ArrayList arrayList, String sourceHint, long dialogId, TranslateContext callback) {
      super(null);
      this.originalBitmap = bitmap;
      this.blocks = arrayList;
      this.sourceHint = sourceHint;
      this.dialogId = dialogId;
      this.sendHandler = callback;
   }

   public String targetLanguage;
   /**
    * Incremented at the start of each translateBlocks run and on destroy; each run passes its own
    * value into its result callback.
    */
   public int requestSerial;
   public TextView toggleButton;
   public DelayedAction loadingDialog;
   /**
    * May be the very same object as originalBitmap when no text needed translating, so recycling
    * code compares against it first.
    */
   public Bitmap translatedBitmap;
   /**
    * True while the translated bitmap is displayed and the toggle offers the original; false while
    * the original is displayed.
    */
   public boolean showingOriginal = true;
   public TextView hintView;
   public final Bitmap originalBitmap;
   public final TranslateContext sendHandler;
   /**
    * Files written by saveTempImage; the send action removes its file so the delayed cleanup
    * leaves it in place.
    */
   public final ArrayList tempFiles = new ArrayList();
   public String sourceLanguage;
   public final long dialogId;
   public final ArrayList blocks;
   public ZoomableImageView imageView;
   public final String sourceHint;

   public static TextView createButton(Context ctx, String text, View.OnClickListener listener) {
      TextView button = new TextView(ctx);
      button.setText(text);
      button.setTextColor(-1);
      button.setTextSize(1, 14.0F);
      button.setGravity(17);
      button.setSingleLine(true);
      button.setEllipsize(TextUtils.TruncateAt.END);
      button.setPadding(AndroidUtilities.dp(4.0F), 0, AndroidUtilities.dp(4.0F), 0);
      button.setBackground(Theme.g0(872415231, 2, -1));
      button.setOnClickListener(listener);
      return button;
   }

   public final void showLanguagePicker() {
      if (this.getParentActivity() != null) {
         // The sheet starts on the language of the current target, and its choice returns through
         // TranslationResultHandler.onText.
         TranslateLanguageSheet sheet = new TranslateLanguageSheet(this.getParentActivity(), this.getCurrentAccount(), StoryViewerHost.languageOf(this.targetLanguage), this.getResourceProvider(), new TranslationResultHandler(this));
         sheet.show();
      }
   }

   public final void applyTranslatedBitmap(Bitmap bitmap) {
      Bitmap previous = this.translatedBitmap;
      this.translatedBitmap = bitmap;
      // The outgoing bitmap is recycled unless it is the original, which the toggle still shows,
      // or the incoming one, which is about to be displayed.
      if (previous != null && previous != this.originalBitmap && previous != bitmap) {
         previous.recycle();
      }

      // Resetting flag and label keeps the toggle in step: translated image shown, button offering
      // the original.
      this.showingOriginal = true;
      this.imageView.setBitmap(this.translatedBitmap);
      this.toggleButton.setText(AiErrorMessages.localize("\u539f\u56fe", "Original"));
   }

   public final void setStatus(String message) {
      if (this.hintView != null) {
         // A null message hides the hint (GONE, 8); any other message shows it (VISIBLE, 0).
         this.hintView.setVisibility((message == null ? 8 : 0));
         this.hintView.setText(message);
      }
   }

   public final void showToast(String message) {
      if (this.getParentActivity() != null && message != null) {
         Toast.makeText(this.getParentActivity(), message, 0).show();
      }
   }

   public final void translateBlocks() {
      // This serial travels with the run's callback; a later run or destroy moves requestSerial
      // past it.
      int serial = ++this.requestSerial;
      ArrayList pendingTexts = new ArrayList();
      boolean hasText = false;

      for(Iterator blockIt = this.blocks.iterator(); blockIt.hasNext(); ) {
         TextRegion region = (TextRegion)blockIt.next();
         String source = region.text;
         // Clearing old translations first makes copying before new results arrive fall back to
         // the source text.
         region.translation = null;
         String target = this.targetLanguage;
         boolean translatable = false;
         if (source != null) {
            int offset = 0;

            while(offset < source.length()) {
               int codePoint = source.codePointAt(offset);
               // Only the first letter code point is examined; text such as "123 !" with no letter
               // is never sent.
               if (Character.isLetter(codePoint)) {
                  // Text whose source language already matches the target is skipped.
                  if (this.sourceHint != null && !this.sourceHint.isEmpty() && StoryViewerHost.languageOf(this.sourceHint).equals(StoryViewerHost.languageOf(target))) {
                     break;
                  }

                  translatable = true;
                  break;
               }

               offset += Character.charCount(codePoint);
            }
         }

         // A null placeholder keeps pendingTexts aligned with blocks, so index i always names
         // block i.
         pendingTexts.add(translatable ? source : null);
         hasText |= translatable;
      }

      if (!hasText) {
         this.setStatus(AiErrorMessages.localize("\u56fe\u7247\u91cc\u6ca1\u6709\u8bc6\u522b\u5230\u8981\u7ffb\u8bd1\u7684\u6587\u5b57", "No text to translate was found in this image"));
         // With nothing to translate the original becomes the translated bitmap, which keeps send,
         // save and share usable.
         this.applyTranslatedBitmap(this.originalBitmap);
      } else {
         this.setStatus(AiErrorMessages.localize("\u6b63\u5728\u7ffb\u8bd1\u2026", "Translating\u2026"));
         int currentAccount = this.getCurrentAccount();
         String target = this.targetLanguage;
         CallbackBridge resultCallback = new CallbackBridge(this, serial, 23);
         int count = pendingTexts.size();
         // One slot per block: cached results fill it now, and batch callbacks receive it for the
         // rest.
         String[] translations = new String[count];
         ArrayList missingIndexes = new ArrayList();
         ArrayList missingTexts = new ArrayList();
         String detectedLanguage = null;

         for(int i = 0; i < count; ++i) {
            String text = (String)pendingTexts.get(i);
            if (!TextUtils.isEmpty(text)) {
               CachedTranslation cached = TranslationManager.lookupCache(target, text);
               if (cached != null) {
                  translations[i] = cached.text;
                  // The first cache hit's language becomes the detected language handed on to the
                  // callback.
                  if (detectedLanguage == null) {
                     detectedLanguage = cached.language;
                  }
               } else {
                  // missingIndexes holds block indexes and missingTexts the matching texts, in the
                  // same order.
                  missingIndexes.add(i);
                  missingTexts.add(text);
               }
            }
         }

         if (missingIndexes.isEmpty()) {
            ArrayList results = new ArrayList(count);

            for(int i = 0; i < count; ++i) {
               results.add(translations[i]);
            }

            // When everything is cached the callback runs at once, before this method returns,
            // with no error.
            resultCallback.onResult(results, detectedLanguage, null);
         } else {
            // Uncached texts are sent in batches of at most 20 texts or 3000 characters.
            ArrayList batches = new ArrayList();
            List batch = new ArrayList();
            int batchLength = 0;

            for(int i = 0; i < missingTexts.size(); ++i) {
               int length;
               if (missingTexts.get(i) == null) {
                  length = 0;
               } else {
                  length = ((String)missingTexts.get(i)).length();
               }

               // Example: lengths 2000, 1500, 100 give batches [0] and [1, 2], since 2000 + 1500
               // exceeds 3000; a single text over 3000 still gets a batch of its own because a
               // flush needs a non-empty batch.
               if (!batch.isEmpty() && (batch.size() >= 20 || batchLength + length > 3000)) {
                  batches.add(batch);
                  batch = new ArrayList();
                  batchLength = 0;
               }

               // Batches hold positions in missingTexts, not block indexes; missingIndexes gives
               // the block index for each position.
               batch.add(i);
               batchLength += length;
            }

            if (!batch.isEmpty()) {
               batches.add(batch);
            }

            // These one-element arrays, the translations array and missingIndexes go to every
            // batch callback of this run, so all batches share the same state; remainingBatches
            // starts at the batch count.
            int[] remainingBatches = new int[]{batches.size()};
            LuckgramAiError[] error = new LuckgramAiError[1];
            Iterator batchIt = batches.iterator();

            while(batchIt.hasNext()) {
               List batchIndexes = (List)batchIt.next();
               ArrayList batchTexts = new ArrayList();
               Iterator indexIt = batchIndexes.iterator();

               while(indexIt.hasNext()) {
                  batchTexts.add((String)missingTexts.get((Integer)indexIt.next()));
               }

               TranslationBatch batchCallback = new TranslationBatch(batchIndexes, translations, missingIndexes, error, remainingBatches, count, resultCallback, detectedLanguage);
               ConnectionsManager connections = ConnectionsManager.getInstance(currentAccount);
               // In connection state 2 the Telegram request is skipped: the no-connection fallback
               // is reported and the texts go straight to TranslateRetry.
               if (connections.getConnectionState() == 2) {
                  TranslationManager.fallbackNoConnection("image");
                  TranslateRetry.translateNext(batchTexts, target, new ArrayList(), new LuckgramAiError[1], batchCallback);
               } else {
                  TLRPC.TL_messages_translateText request = new TLRPC.TL_messages_translateText();
                  request.flags |= 2;
                  Iterator textIt = batchTexts.iterator();

                  while(textIt.hasNext()) {
                     TLRPC.TL_textWithEntities entities = new TLRPC.TL_textWithEntities();
                     entities.text = (String)textIt.next();
                     request.text.add(entities);
                  }

                  request.to_lang = TranslateController.normalizeLanguage(target);
                  // done and requestId are shared by the response delegate and the timeout task;
                  // requestId is filled only after sendRequest returns.
                  boolean[] done = new boolean[1];
                  int[] requestId = new int[1];
                  TranslateTask timeoutTask = new TranslateTask(done, connections, requestId, batchTexts, target, batchCallback);
                  requestId[0] = connections.sendRequest(request, new MultiStepRequestDelegate(done, timeoutTask, batchTexts, target, batchCallback, 15));
                  // The timeout task is scheduled on the UI thread 8 seconds out, whatever the
                  // response does.
                  AndroidUtilities.runOnUIThread(timeoutTask, 8000L);
               }
            }
         }
      }

   }

   public final void updateTitle() {
      // A detected source language wins over the hint passed in.
      String source = this.sourceLanguage != null ? this.sourceLanguage : this.sourceHint;
      ActionBar bar = this.actionBar;
      String sourceName = source == null ? null : TranslationUtils.getLanguageDisplayName(StoryViewerHost.resolveLanguage(source));
      String targetName = TranslationUtils.getLanguageDisplayName(StoryViewerHost.resolveLanguage(this.targetLanguage));
      if (targetName == null) {
         targetName = "";
      }

      String title;
      // Example: "English → German ▾"; without a source name the title starts at the arrow, and a
      // missing target name is left blank.
      if (sourceName != null && !sourceName.isEmpty()) {
         title = sourceName + " \u2192 " + targetName + " \u25be";
      } else {
         title = CacheKeyBuilder.concat("\u2192 ", targetName, " \u25be");
      }

      bar.setTitle(title);
   }

   public final File saveTempImage() {
      if (this.translatedBitmap == null) {
         return null;
      } else {
         try {
            // Files go into a fixed subdirectory of the app cache; if it cannot be created the
            // method returns null.
            File cacheRoot = new File(AndroidUtilities.getCacheDir(), "luckgram-image-translate");
            if (!cacheRoot.exists() && !cacheRoot.mkdirs()) {
               return null;
            } else {
               // Named by the current time in milliseconds, so each call writes a new JPEG at
               // quality 92 that stays listed in tempFiles.
               File output = new File(cacheRoot, "translated-" + System.currentTimeMillis() + ".jpg");
               try (FileOutputStream stream = new FileOutputStream(output)) {
                  this.translatedBitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream);
               }

               this.tempFiles.add(output);
               return output;
            }
         } catch (Exception e) {
            // Any exception, including one while writing, is logged and yields null.
            FileLog.e(e);
            return null;
         }
      }
   }

   @Override
   public final View createView(Context ctx) {
      // Black bar (-16777216) with a white title; tapping the bar opens the language picker.
      this.actionBar.setBackgroundColor(-16777216);
      this.actionBar.D(-1, false);
      this.actionBar.C(587202559, false);
      this.actionBar.setTitleColor(-1);
      this.actionBar.setBackButtonImage(R.drawable.ic_ab_back);
      this.actionBar.setAllowOverlayTitle(false);
      this.actionBar.setActionBarMenuOnItemClick(new MenuClickHandler(this, 2));
      this.actionBar.setOnClickListener(new ToolbarClickListener(this, 0));
      FrameLayout root = new FrameLayout(ctx);
      root.setBackgroundColor(-16777216);
      this.fragmentView = root;
      this.imageView = new ZoomableImageView(ctx);
      this.imageView.setBitmap(this.originalBitmap);
      this.imageView.setOnBlockLongPress(new TranslationResultHandler(this));
      root.addView(this.imageView, ViewLayoutParams.frameParamsWithMargins(-1.0F, 0.0F, 0.0F, 0.0F, 64.0F, -1, 48));
      this.hintView = new TextView(ctx);
      this.hintView.setTextColor(-1);
      this.hintView.setTextSize(1, 14.0F);
      this.hintView.setBackground(Theme.c0(AndroidUtilities.dp(16.0F), -1442840576));
      this.hintView.setPadding(AndroidUtilities.dp(14.0F), AndroidUtilities.dp(7.0F), AndroidUtilities.dp(14.0F), AndroidUtilities.dp(7.0F));
      root.addView(this.hintView, ViewLayoutParams.frameParamsWithMargins(-2.0F, 0.0F, 16.0F, 0.0F, 0.0F, -2, 49));
      LinearLayout buttonBar = new LinearLayout(ctx);
      buttonBar.setOrientation(0);
      buttonBar.setBackgroundColor(-16777216);
      this.toggleButton = createButton(ctx, AiErrorMessages.localize("\u539f\u56fe", "Original"), new ToolbarClickListener(this, 1));
      buttonBar.addView(this.toggleButton, ViewLayoutParams.linearParamsWeight(1.0F, 0, -1));
      buttonBar.addView(createButton(ctx, AiErrorMessages.localize("\u590d\u5236\u8bd1\u6587", "Copy translation"), new ToolbarClickListener(this, 2)), ViewLayoutParams.linearParamsWeight(1.0F, 0, -1));
      // With a send target the bar shows the send button at weight 1.4; otherwise save and share
      // take its place.
      if (this.sendHandler != null) {
         buttonBar.addView(createButton(ctx, AiErrorMessages.localize("\u53d1\u9001\u7ffb\u8bd1\u540e\u7684\u56fe\u7247", "Send translated image"), new ToolbarClickListener(this, 3)), ViewLayoutParams.linearParamsWeight(1.4F, 0, -1));
      } else {
         buttonBar.addView(createButton(ctx, AiErrorMessages.localize("\u4fdd\u5b58\u56fe\u7247", "Save image"), new ToolbarClickListener(this, 4)), ViewLayoutParams.linearParamsWeight(1.0F, 0, -1));
         buttonBar.addView(createButton(ctx, AiErrorMessages.localize("\u5206\u4eab", "Share"), new ToolbarClickListener(this, 5)), ViewLayoutParams.linearParamsWeight(1.0F, 0, -1));
      }

      // The button bar is 64 tall and anchored to the bottom by gravity 80.
      root.addView(buttonBar, ViewLayoutParams.frameParamsSized(-1, 64, 80));
      // The target resolves from account and dialog before the first title and translation run.
      this.targetLanguage = TranslateTargets.getTargetLanguage(this.getCurrentAccount(), this.dialogId);
      this.updateTitle();
      // The picker opens after 300 ms only if no image target is stored and, for a chat, no
      // per-dialog target either; translation still starts right away with the resolved target.
      if (LuckgramSettings.getString2("image_translate_to_lang", "").isEmpty() && (this.dialogId == 0L || LuckgramSettings.getString2(TranslateTargets.settingsKey(this.dialogId), "").isEmpty())) {
         AndroidUtilities.runOnUIThread(new DeferredAction(this, 0), 300L);
      }

      this.translateBlocks();
      return this.fragmentView;
   }

   @Override
   public final boolean isLightStatusBar() {
      return false;
   }

   @Override
   public final void onFragmentDestroy() {
      super.onFragmentDestroy();
      // A pending loading dialog is dropped and the shared TranslateState.busy flag released.
      if (this.loadingDialog != null) {
         TranslateState.busy = false;
         this.loadingDialog = null;
      }

      // Advancing the serial leaves every in-flight result with an outdated serial.
      ++this.requestSerial;
      Bitmap translated = this.translatedBitmap;
      // The original is left alone since the translated field may point at it.
      if (translated != null && translated != this.originalBitmap) {
         translated.recycle();
         this.translatedBitmap = null;
      }

      // Temp files are deleted a minute later, so files handed to save or share stay readable for
      // that time.
      AndroidUtilities.runOnUIThread(new DeferredAction(this, 1), 60000L);
   }
}
