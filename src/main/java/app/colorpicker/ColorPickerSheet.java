/*
 * Builds a color-choosing bottom sheet: a scrollable column holding a pager of picker pages, an
 * alpha slider, and a footer with an icon button, a view taken from the pager and a done button.
 * The three panels stored on the CommunityHeaderView (primaryObject, secondaryObject, contentView)
 * are constructed with this sheet. updateColor keeps them in step by pushing a new color to every
 * view except its source and rewriting the hex field. selectedColor is the shared result, and
 * dismiss reports it to dismissCallback.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.community.CommunityHeaderView;
import app.folders.ClickDispatcher;
import app.functions.ColorCallback;
import app.onboarding.AlphaSlider;
import app.util.ViewLayoutParams;
import app.voice.ClickAction;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.x91;
import org.telegram.ui.mi_2;

public final class ColorPickerSheet extends BottomSheet {

    public static final int initialMode = 0;

    public int selectedColor;
    public ColorCallback dismissCallback;
    public final ImageView pickerIcon;
    public final AlphaSlider alphaSlider;
    public final CommunityHeaderView colorPicker;
    /**
     * False until updateColor is called with source 2; before that, calls from any other source
     * change nothing.
     */
    public boolean userInteracted;
    /**
     * Must be assigned before show(), which reads it without a null check.
     */
    public ImageUpload insetsState;
    public final Path shadowPath = new Path();

    public ColorPickerSheet(Context context, h6_2 resourcesProvider) {
        super(1, context, resourcesProvider, true);

        fixNavigationBar(0xFF252525);
        // mutate() gives this sheet its own drawable state, so the dark multiply filter set next
        // does not tint other users of the shadow resource.
        shadowDrawable = context.getResources().getDrawable(R.drawable.sheet_shadow_round).mutate();
        shadowDrawable.setColorFilter(new PorterDuffColorFilter(0xFF252525, PorterDuff.Mode.MULTIPLY));

        final LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(0, AndroidUtilities.dp(16), 0, 0);

        pickerIcon = new ImageView(context);
        pickerIcon.setImageResource(R.drawable.picker);
        pickerIcon.setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN));
        pickerIcon.setBackground(Theme.g0(0x40FFFFFF, 1, 0xFFFFFFFF));
        pickerIcon.setOnClickListener(new ClickDispatcher(11, this, context));

        final ImageView doneButton = new ImageView(context);
        doneButton.setImageResource(R.drawable.ic_ab_done);
        doneButton.setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN));
        doneButton.setBackground(Theme.g0(0x40FFFFFF, 1, 0xFFFFFFFF));
        doneButton.setOnClickListener(new ClickAction(this, 15));

        alphaSlider = new AlphaSlider(this, context);
        // -65536 is 0xFFFF0000, whose alpha byte is 255, so the slider starts at 1.0; its shader
        // is rebuilt before the redraw.
        alphaSlider.alpha = Color.alpha(-65536) / 255.0f;
        alphaSlider.rebuildShader();
        alphaSlider.invalidate();

        final CommunityHeaderView pickerPanel = new CommunityHeaderView(context, 1);
        pickerPanel.setOrientation(LinearLayout.VERTICAL);
        final PrimaryPanel primaryPanel = new PrimaryPanel(this, context);
        pickerPanel.primaryObject = primaryPanel;
        // selectedColor has not been assigned yet, so the primary panel starts at 0.
        primaryPanel.setColor(selectedColor);
        pickerPanel.secondaryObject = new HueSaturationView(this, context);
        pickerPanel.contentView = new HexInputView(this, context);
        final x91 pager = new ColorPager(context, this.resourcesProvider);
        pager.setAdapter(new ColorPagesAdapter(pickerPanel));
        pickerPanel.addView(pager, ViewLayoutParams.linearParamsWeight(1.0f, -1, 0));
        pickerPanel.addView(alphaSlider, ViewLayoutParams.linearParamsMargins(12.0f, 0.0f, 12.0f, 0.0f, -1, 48));

        final LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(16);
        footer.addView(pickerIcon, ViewLayoutParams.linearParamsSized(28, 28));
        footer.addView(pager.n(8, false), ViewLayoutParams.linearParamsFull(-1, 40, 1.0f, 16, 12, 0, 12, 0));
        footer.addView(doneButton, ViewLayoutParams.linearParamsSized(28, 28));
        pickerPanel.addView(footer, ViewLayoutParams.linearParamsMargins(14.0f, 0.0f, 14.0f, 0.0f, -1, 48));
        colorPicker = pickerPanel;

        container.addView(colorPicker, ViewLayoutParams.linearParamsSized(-1, 0));

        final ScrollView scrollView = new SheetScrollView(this, context, container);
        scrollView.addView(container);
        setCustomView(scrollView);
    }

    @Override
    public final void dismiss() {
        // Runs after the sheet closes, on every dismissal, with whatever selectedColor holds at
        // that moment.
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.accept(selectedColor);
        }
    }

    public final void updateColor(int color, int fromWhat) {
        // Gate: before the first call from source 2, every other source returns here without
        // touching any view; source 2 opens the gate for all later calls.
        if (!userInteracted) {
            if (fromWhat != 2) {
                return;
            }
            userInteracted = true;
        }
        CommunityHeaderView panel = colorPicker;
        // Every source except 5 clears focus and hides the keyboard before the views are
        // rewritten.
        if (fromWhat != 5) {
            View focus = panel.findFocus();
            if (focus != null) {
                focus.clearFocus();
                AndroidUtilities.hideKeyboard(focus);
            }
        }
        // A view is skipped when it is the source of the change, so it is not rewritten by its own
        // edit: 3 skips the primary panel, 0 skips the hue/saturation view and 1 skips the alpha
        // slider.
        if (fromWhat != 3) {
            PrimaryPanel picker = (PrimaryPanel) panel.primaryObject;
            picker.setColor(color);
        }
        boolean withSaturation = fromWhat != 0;
        if (withSaturation) {
            HueSaturationView hsv = (HueSaturationView) panel.secondaryObject;
            // Source 1 only stores the color and its HSV; every other source also recomputes hue
            // and saturation.
            boolean colorChanged = fromWhat != 1;
            hsv.owner.selectedColor = color;
            final float[] cache = hsv.hsv;
            Color.colorToHSV(color, cache);
            if (colorChanged) {
                float brightness = cache[2];
                if (brightness <= 0.5f) {
                    // Dark colors map V into 0..0.11: V = 0.5 gives 1 - (0.5 * 0.22 + 0.78) =
                    // 0.11, and V = 0 gives 0.
                    brightness = 1.0f - ((1.0f - brightness) * 0.22000003f + 0.78f);
                } else {
                    brightness = mi_2.B(1.0f, brightness, 0.22f, 1.0f);
                }
                // With S = 1 and V = 0.5, saturation = 0.5 + 1 - 0.11 = 1.39; hue is stored as a
                // 0..1 fraction of 360 degrees.
                hsv.saturation = cache[1] * 0.5f + 1.0f - brightness;
                hsv.hue = cache[0] / 360.0f;
            }
            hsv.invalidate();
        }
        if (fromWhat != 1) {
            AlphaSlider slider = alphaSlider;
            slider.alpha = Color.alpha(color) / 255.0f;
            slider.rebuildShader();
            slider.invalidate();
        }
        HexInputView hexPanel = (HexInputView) panel.contentView;
        // updating is true only while the panels refresh and the hex text is rewritten.
        hexPanel.updating = true;
        hexPanel.panelA.refresh();
        hexPanel.panelB.refresh();
        hexPanel.panelC.refresh();
        EditTextBoldCursor hexField = hexPanel.hexField;
        // A focused field is left alone, so text being typed is not overwritten.
        if (!hexField.isFocused()) {
            // Saved because setText resets the selection; it is restored right after.
            int selStart = hexField.getSelectionStart();
            int selEnd = hexField.getSelectionEnd();
            // toHexString drops leading zeros, so 0x0000FF00 gives "ff00". Padding to eight digits
            // keeps the alpha byte in front, and substring(2) then yields "00FF00" instead of
            // cutting color digits.
            StringBuilder hex = new StringBuilder(Integer.toHexString(hexPanel.owner.selectedColor));
            while (hex.length() < 8) {
                hex.insert(0, "0");
            }
            // The field shows RRGGBB, without the alpha byte.
            hexField.setText(hex.toString().toUpperCase().substring(2));
            hexField.setSelection(selStart, selEnd);
        }
        hexPanel.updating = false;
    }

    @Override
    public final void show() {
        // When insetsState's check returns false, the icon is set to GONE, so the footer lays out
        // without it.
        if (!insetsState.g()) {
            pickerIcon.setVisibility(View.GONE);
        }
        super.show();
    }
}
