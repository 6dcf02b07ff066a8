/*
 * Receives the target language picked in the language sheet. With dialogId 0 it stores the choice
 * through TranslateTargets, drops the detected source so the title falls back to the hint, and
 * translates again; for a chat it hands the choice to TranslationManager's target-language dialog
 * through a TranslationDispatcher.
 */
package app.velvavio;

import app.core.TranslateTargets;
import app.translate.TranslationManager;
import app.translate2.TranslationDispatcher;
import app.translate2.TextCallback;
import app.translate2.TranslationUtils;
import app.util.StoryViewerHost;

public final class TranslationResultHandler implements TextCallback, TranslationCallback {
   public final VelvaVioFragment fragment;

   public TranslationResultHandler(VelvaVioFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onText(String target) {
      VelvaVioFragment f = this.fragment;
      long dialogId = f.dialogId;
      if (dialogId == 0L) {
         TranslateTargets.setTargetLanguage(dialogId, target, false);
         f.targetLanguage = target;
         f.sourceLanguage = null;
         f.updateTitle();
         f.translateBlocks();
         return;
      }

      TranslationManager.showTargetLanguageDialog(f, TranslationUtils.getLanguageDisplayName(StoryViewerHost.resolveLanguage(target)), new TranslationDispatcher(7, f, target));
   }
}
