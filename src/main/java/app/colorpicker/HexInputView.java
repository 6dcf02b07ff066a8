package app.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.Components.EditTextBoldCursor;

/**
 * Third page of the colour picker: the red, green and blue values (panelA..C) and a hex field
 * (RRGGBB). Typing a full hex colour sets it, keeping the alpha; updating is set while the sheet
 * rewrites the field, so that rewrite is not read back as typing.
 */
public final class HexInputView extends LinearLayout {
    public final ColorPickerSheet owner;
    public final ChannelField panelA;
    public final ChannelField panelB;
    public final ChannelField panelC;
    public final EditTextBoldCursor hexField;
    public boolean updating;

    /** Shows one channel (16: red, 8: green, 0: blue) of the sheet's colour. */
    public static final class ChannelField extends TextView {
        public final ColorPickerSheet owner;
        public final int shift;

        public ChannelField(ColorPickerSheet owner, Context context, int shift) {
            super(context);
            this.owner = owner;
            this.shift = shift;
        }

        public void refresh() {
            setText(String.valueOf((owner.selectedColor >> shift) & 0xFF));
        }
    }

    public HexInputView(ColorPickerSheet owner, Context context) {
        super(context);
        this.owner = owner;
        setOrientation(HORIZONTAL);
        panelA = new ChannelField(owner, context, 16);
        panelB = new ChannelField(owner, context, 8);
        panelC = new ChannelField(owner, context, 0);
        hexField = new EditTextBoldCursor(context);
        hexField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updating || s.length() != 6) {
                    return;
                }
                try {
                    int rgb = Integer.parseInt(s.toString(), 16);
                    HexInputView.this.owner.updateColor((Color.alpha(HexInputView.this.owner.selectedColor) << 24) | rgb, 5);
                } catch (NumberFormatException ignored) {
                }
            }
        });
        addView(panelA, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(panelB, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(panelC, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(hexField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
    }
}
