/*
 * Routes a click on one of the OCR result sheet's action buttons, using the action code given at
 * construction: 0 copies all recognized text, 1 starts a translation, 2 opens an AI chat prefilled
 * with the selected text, and any other value shares the selected text through the system chooser.
 * Each branch works through the shared sheet, which supplies the text through getSelectedText or
 * its result.
 */
package app.ocr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ai3.AiErrorMessages;
import app.ai4.AiChatFragment;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.PhotoViewer;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final OcrResultSheet sheet;

    public ActionClickListener(OcrResultSheet ocrResultSheet, int i) {
        this.action = i;
        this.sheet = ocrResultSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OcrResultSheet.copyText(this.sheet);
                return;
            case 1:
                this.sheet.translate(false);
                return;
            case 2:
                OcrResultSheet ocrResultSheet = this.sheet;
                // The selection is read before dismiss, so the text the user marked is captured
                // before the sheet closes and the chat screen is presented.
                String selectedText = ocrResultSheet.getSelectedText();
                ocrResultSheet.dismiss();
                if (PhotoViewer.E1() && PhotoViewer.u1().S1()) {
                    PhotoViewer.u1().H0(false, false);
                }
                BaseFragment fragment = ocrResultSheet.fragment;
                // For example, a selection of "Hello" gives the localized heading line, then
                // "Hello", then a blank line, as the chat's prefill.
                String prefill = AiErrorMessages.localize("图片里的文字：\n", "Text from an image:\n") + selectedText + "\n\n";
                Bundle bundle = new Bundle();
                if (prefill != null) {
                    bundle.putString("prefill", prefill);
                }
                fragment.presentFragment(new AiChatFragment(bundle));
                return;
            default:
                OcrResultSheet ocrResultSheet2 = this.sheet;
                ocrResultSheet2.getClass();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", ocrResultSheet2.getSelectedText());
                // If the chooser cannot be started, the error is swallowed and the click has no
                // effect.
                try {
                    ocrResultSheet2.getContext().startActivity(Intent.createChooser(intent, AiErrorMessages.localize("分享文字", "Share text")).addFlags(268435456));
                    return;
                } catch (Throwable unused) {
                    return;
                }
        }
    }
}
