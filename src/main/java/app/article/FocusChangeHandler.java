/*
 * Reacts to focus changes for several kinds of input views, chosen by an int type fixed at
 * construction. Types 0 to 6 each cast target to one specific class. Any other type treats target
 * as a SearchInputPanel, so a mismatched pair throws ClassCastException on the first focus change.
 */
package app.article;

import android.text.TextUtils;
import android.view.View;

import app.fields.FocusFieldView;
import app.fields.LabeledInputCell;
import app.fields.LabeledInputRow;
import app.fields.LabeledInputView;
import app.inputs.NumberInputCell;
import app.inputs.NumberInputView;
import app.panels.InputPanel;
import app.panels.SearchInputPanel;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.le0;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    /**
     * The argument order is (target, type), the reverse of the field order.
     */
    public FocusChangeHandler(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        switch (this.type) {
            case 0:
                ArticleFormatting.onFocusChanged((ArticleFormatting) this.target, bl);
                return;
            case 1: {
                EditTextBoldCursor editText = ((NumberInputView) this.target).editText;
                // A number field that loses focus while empty gets "0", so it is never left blank;
                // regaining focus leaves the text untouched.
                if (!bl && TextUtils.isEmpty(editText.getText())) {
                    editText.setText("0");
                }
                return;
            }
            case 2: {
                EditTextBoldCursor editText = ((NumberInputCell) this.target).editText;
                if (!bl && TextUtils.isEmpty(editText.getText())) {
                    editText.setText("0");
                }
                return;
            }
            case 3: {
                le0 focusAnimator = ((FocusFieldView) this.target).focusAnimator;
                // Focus maps to 1 and blur to 0, and the same value is passed twice, together with
                // true, to the animator's b.
                float progress = bl ? 1.0F : 0.0F;
                focusAnimator.b(progress, progress, true);
                return;
            }
            case 4: {
                LabeledInputView object = (LabeledInputView) this.target;
                // outline.c receives the focus state and whether the field holds text, for example
                // (false, true) for a filled field that just lost focus.
                object.outline.c(bl, !TextUtils.isEmpty(object.editText.getText()));
                return;
            }
            case 5: {
                LabeledInputCell object = (LabeledInputCell) this.target;
                object.outline.c(bl, !TextUtils.isEmpty(object.editText.getText()));
                return;
            }
            case 6: {
                LabeledInputRow object = (LabeledInputRow) this.target;
                object.outline.c(bl, !TextUtils.isEmpty(object.editText.getText()));
                return;
            }
            default: {
                InputPanel panel = (SearchInputPanel) this.target;
                // Gaining focus marks the panel focused and then runs the onFocus callback if one
                // is set; losing focus only calls onBlur.
                if (bl) {
                    panel.setFocused(true);
                    Runnable onFocus = panel.onFocus;
                    if (onFocus != null) {
                        onFocus.run();
                    }
                } else {
                    panel.onBlur();
                }
                return;
            }
        }
    }
}
