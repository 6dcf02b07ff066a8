/*
 * Keeps a PagerHost and its page indicator in step with a swiping pager. The scroll callback a
 * copies the offset and page into the indicator and the host, picks the neighbour page from the
 * scroll direction, then calls updateOffsets. The selection callback b retitles the bar for some
 * feature values and also calls updateOffsets. updateOffsets slides every page's offset view and
 * derives fullscreenProgress and the gradient alpha from the current and neighbour pages,
 * redrawing the gradient only when that alpha changes.
 */
package app.ui.extras;

import android.view.ViewGroup;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.Components.oa_2;
import org.telegram.ui.xx0;

import tasks.ReorderTask;

public final class PagerListener implements u4.e_2 {
    public final PagerHost pager;
    public final oa_2 indicator;

    public PagerListener(PagerHost pager, oa_2 indicator) {
        this.pager = pager;
        this.indicator = indicator;
    }

    @Override
    public final void a(float positionOffset, int prevPosition, int positionOffsetPixels) {
        indicator.b = positionOffset;
        indicator.c = prevPosition;
        indicator.invalidate();

        PagerHost owner = pager;
        owner.currentPosition = prevPosition;
        // A positive pixel offset picks the following page: prev 2 with 120px gives 3, while 0 or
        // negative pixels give 1.
        owner.nextPosition = positionOffsetPixels > 0 ? prevPosition + 1 : prevPosition - 1;
        owner.progress = positionOffset;

        updateOffsets();
    }

    @Override
    public final void b(int position) {
        PagerHost owner = pager;
        ArrayList<xx0> items = owner.features;

        // Only a values 0, 14, 40 and 28 change the title; any other value keeps the previous
        // title.
        if (items.get(position).a == 0) {
            owner.titleBar.setTitle(LocaleController.getString(R.string.DoubledLimits));
            owner.titleBar.requestLayout();
        } else if (items.get(position).a == 14) {
            owner.titleBar.setTitle(LocaleController.getString(R.string.UpgradedStories));
            owner.titleBar.requestLayout();
        } else if (items.get(position).a == 40) {
            owner.titleBar.setTitle(LocaleController.getString(R.string.FeaturePreviewGifts));
            owner.titleBar.requestLayout();
        } else if (items.get(position).a == 28) {
            owner.titleBar.setTitle(LocaleController.getString(R.string.TelegramBusiness));
            owner.titleBar.requestLayout();
        }
        updateOffsets();
    }

    @Override
    public final void c(int state) {
        return;
    }

    public final void updateOffsets() {
        PagerHost owner = pager;

        ViewGroup container = owner.pagesContainer;
        int count = container.getChildCount();
        ArrayList<xx0> items = owner.features;

        for (int i = 0; i < count; i++) {
            FeaturePageView holder = (FeaturePageView) container.getChildAt(i);
            float offset = 0.0F;
            // With fixedTopViews set, StaticTopView pages keep offset 0 and never receive
            // setOffset.
            boolean isFixed = owner.fixedTopViews && holder.topView instanceof StaticTopView;
            if (!isFixed) {
                int position = holder.position;

                OffsetView offsetView = holder.offsetView;
                // With width 1000 and progress 0.25, the current page gets -250, the neighbour
                // 750, and every other page 1000.
                if (position == owner.currentPosition) {
                    offset = -holder.getMeasuredWidth() * owner.progress;
                    offsetView.setOffset(offset);
                } else if (position == owner.nextPosition) {
                    offset = -(holder.getMeasuredWidth()) * owner.progress + (holder.getMeasuredWidth());
                    offsetView.setOffset(offset);
                } else {
                    offsetView.setOffset((holder.getMeasuredWidth()));
                }
            }
            // StaticTopView pages move the holder by -offset and the title and description by
            // +offset, in opposite directions.
            if (holder.topView instanceof StaticTopView) {
                holder.setTranslationX(-offset);
                holder.titleView.setTranslationX(offset);
                holder.descriptionView.setTranslationX(offset);
            }
        }
        boolean currentFullscreen = false;
        boolean nextFullscreen = false;

        // Bounds are checked first because nextPosition becomes -1 or items.size() at either end
        // of the list.
        if ((owner.currentPosition >= 0) && (owner.currentPosition < items.size()) && (items.get(owner.currentPosition).a == 0 || items.get(owner.currentPosition).a == 14 || items.get(owner.currentPosition).a == 28)) {
            currentFullscreen = true;
        }

        if (owner.nextPosition < 0 || owner.nextPosition >= items.size() || (items.get(owner.nextPosition).a != 0 && items.get(owner.nextPosition).a != 14 && items.get(owner.nextPosition).a != 28)) {
            nextFullscreen = false;
        } else {
            nextFullscreen = true;
        }
        // Both sides qualifying gives 1. Leaving a qualifying page
        // gives 1 - progress, and entering one gives progress.
        if (currentFullscreen && nextFullscreen) {
            owner.gradientProgress = 1f;
            owner.fullscreenProgress = 1f;
            owner.fullscreenFromCurrent = true;
        } else if (currentFullscreen) {
            owner.gradientProgress = owner.fullscreenProgress = 1f - owner.progress;
            owner.fullscreenFromCurrent = true;
        } else if (nextFullscreen) {
            owner.gradientProgress = owner.fullscreenProgress = (owner.progress);
            owner.fullscreenFromCurrent = false;
        } else {
            owner.fullscreenProgress = 0;
            owner.gradientProgress = 0;
            owner.fullscreenFromCurrent = true;
        }

        // fullscreenProgress 0.4 gives alpha 153; since a drag calls this on every frame, the
        // invalidate and the posted ReorderTask run only when the integer alpha actually changes.
        int alpha = (int) ((1f - owner.fullscreenProgress) * 255);
        if (alpha != owner.gradientAlpha) {
            owner.gradientAlpha = alpha;
            owner.gradientView.invalidate();

            AndroidUtilities.runOnUIThread(new ReorderTask(this, 29));
        }
    }
}
