/*
 * Builds a button whose elevation, fill, text colour and shadow tint follow progressAnimator. w,
 * called with the animator as a parameter, recomputes all of these from its current value, and
 * resolveColor picks theme colours from the resources provider or from Theme.
 */
package app.ui.sticker;

import android.content.Context;
import android.os.Build;

import od.b_2;
import od.d_2;
import od.e_2;

import h0.a_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.ps;

import app.ui.draw.OutlineProviders;

import buttons.ProceedButton;

public final class ElevatedColorView extends ProceedButton implements d_2 {

	public final h6_2 resourcesProvider;

	public final b_2 progressAnimator = new b_2(0, this, ps.h, 320L, true);

	public ElevatedColorView(final Context context, final h6_2 resourcesProvider) {
		super(context, resourcesProvider, true);

		this.resourcesProvider = resourcesProvider;

		e();

		setOutlineProvider(OutlineProviders.BUTTON);
	}

	@Override
	public final void A(final float value, final int id) {}

	/**
	 * Uses the provider's colour when one was given and otherwise falls back to Theme.x0.
	 */
	public final int resolveColor(final int key) {
		return resourcesProvider != null ? resourcesProvider.M0(key) : Theme.x0(null, key, false);
	}

	@Override
	public final void w(final int id, final float value, final float fraction, final e_2 animator) {
		final boolean isDark = resourcesProvider != null ? resourcesProvider.b() : Theme.I.q();
		// The value is read from the animator field itself rather than from the callback's value
		// parameter.
		final float progress = progressAnimator.e;

		// Elevation goes from 1dp at progress 0 down to 0 at progress 1; at 0.5 it is half a dp.
		setElevation((1f - progress) * AndroidUtilities.dp(1));
		setColor(a_2.d(progress, resolveColor(Theme.d6), resolveColor(Theme.Oh)));
		setTextColor(a_2.d(progress, resolveColor(Theme.q7), resolveColor(Theme.Sh)));

		// Outline shadow colours can only be set from API 28 onward. Dark themes use white at
		// alpha 0x20, and light themes use black at alpha 0x60.
		if (Build.VERSION.SDK_INT >= 28) {
			if (isDark) {
				setOutlineAmbientShadowColor(0x20FFFFFF);
				setOutlineSpotShadowColor   (0x20FFFFFF);
			}
			else {
				setOutlineAmbientShadowColor(0x60000000);
				setOutlineSpotShadowColor   (0x60000000);
			}
		}
	}
}
