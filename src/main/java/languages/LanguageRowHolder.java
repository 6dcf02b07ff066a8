package languages;

import android.view.View;

import app.translate2.TranslateLanguageSheet;

import n4.i1_2;

/** A row (or section header) of the translation language sheet, with the sheet it belongs to. */
public final class LanguageRowHolder extends i1_2 {
    public final TranslateLanguageSheet sheet;

    public LanguageRowHolder(View itemView, TranslateLanguageSheet sheet) {
        super(itemView);
        this.sheet = sheet;
    }
}
