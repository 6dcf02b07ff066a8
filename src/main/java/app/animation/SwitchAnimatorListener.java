/*
 * Routes animator callbacks for many unrelated UI owners through one listener, where the int type
 * fixed at construction decides how the untyped target is cast and which branch runs. Most end
 * branches clear the owner's stored animator reference, pin a progress or flag at its final value,
 * hide a view or run a pending callback, then invalidate so the owner redraws. Types 16, 19 and 21
 * also act on start, and types 8 and 28 act on cancel as well as on end. If type and target
 * disagree, the cast in the matching branch throws ClassCastException.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.colorpicker.PaintColorPanel;

import java.util.Iterator;

import app.task.SliderControl;
import app.task.ImageFlipper;

import app.ui.extras.AnimatedWrapper;
import app.ui.extras.RevealView;
import app.ui.extras.ProgressBarView;

import app.callbacks2.FadeView;

import app.timeline.TimelineHolder;
import app.timeline.TimelineView;
import app.timeline.WrapperHolder;
import app.timeline.WaveformRenderer;

import app.queue.QueueDrawable;
import app.queue.RecycledItem;

import app.holder.HolderWrapper;

import app.panel.ViewPanel;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.DividerCell;
import org.telegram.ui.Cells.SpoilerCell;
import org.telegram.ui.Cells.MediaCell;
import org.telegram.ui.Cells.ToggleCell;
import org.telegram.ui.Cells.ProgressCell;
import org.telegram.ui.Cells.ButtonRowCell;
import org.telegram.ui.Cells.BaseCell;
import org.telegram.ui.Cells.s8_2;
import org.telegram.ui.Components.Crop.CropAreaView;
import org.telegram.ui.FadeOutView;
import org.telegram.ui.TabView;
import org.telegram.ui.ChildAnimator;
import org.telegram.ui.GroupAnimator;
import org.telegram.ui.CellOwner;
import org.telegram.ui.PendingRunnableHolder;
import org.telegram.ui.HideableView;
import org.telegram.ui.SheetView;
import org.telegram.ui.LockedPanel;

/**
 * Shared animator listener; {@code type} selects which owner {@code target} is
 * and what happens when its animation starts, ends or is cancelled.
 */
public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Stored as Object and cast per type in each switch, so its runtime class must match what the
     * branch for type expects.
     */
    public final Object target;
    /**
     * Values 0 to 29 are each handled in at least one callback, 19 only on start; any other value
     * reaches only the adapter's empty methods.
     */
    public final int type;

    /**
     * Nothing is checked here; a mismatch between obj and type surfaces only when a callback casts
     * the target.
     */
    public SwitchAnimatorListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Each case returns at once, so exactly one branch runs per end event.
        switch (this.type) {
            case 0:
                super.onAnimationEnd(animator);
                FolderManager folderManager = (FolderManager) this.target;
                // The overlay goes GONE only when the folder ended hidden; animating is cleared on
                // every end regardless.
                if (!folderManager.shown) {
                    folderManager.overlayVisible = false;
                    folderManager.overlayView.setVisibility(8);
                    folderManager.invalidate();
                }
                folderManager.animating = false;
                return;
            // Hides the panel's view (GONE) once the animation ends.
            case 1:
                ((ViewPanel) this.target).panelView.setVisibility(8);
                return;
            case 2:
                ((CropAreaView) this.target).currentAnimator = null;
                return;
            case 3:
                PaintColorPanel paintColorPanel = (PaintColorPanel) this.target;
                // Commits the panel's current colour to the painting once the colour animation is
                // over, then drops the animator reference.
                paintColorPanel.paintView.getPainting().applyColor(null, paintColorPanel.paintView.getCurrentColor(), true, null);
                paintColorPanel.colorAnimator = null;
                return;
            case 4:
                super.onAnimationEnd(animator);
                ImageFlipper imageFlipper = (ImageFlipper) this.target;
                // Swaps the two slots: the old current image becomes next, is brought to the front
                // and then set GONE, leaving the former next image visible.
                ImageView imageView = imageFlipper.currentImage;
                imageFlipper.currentImage = imageFlipper.nextImage;
                imageFlipper.nextImage = imageView;
                imageView.bringToFront();
                imageFlipper.nextImage.setVisibility(8);
                imageFlipper.switchAnimator = null;
                return;
            case 5:
                SliderControl sliderControl = (SliderControl) this.target;
                // Only the animator still stored as positionAnimator commits its move, so a stale
                // one that was replaced ends with no effect; for example pendingIndex 3 becomes
                // selectedIndex 3 and pendingIndex resets to -1.
                if (animator == sliderControl.positionAnimator) {
                    sliderControl.selectedIndex = sliderControl.pendingIndex;
                    sliderControl.pendingIndex = -1;
                    sliderControl.positionAnimator = null;
                    return;
                }
                return;
            case 6:
                ProgressBarView progressBarView = (ProgressBarView) this.target;
                // Snaps progress to its end value, 1.0 when active and 0.0 otherwise, before
                // updating.
                progressBarView.progress = progressBarView.active ? 1.0f : 0.0f;
                progressBarView.update();
                return;
            case 7:
                // The wrapper's view field holds the RevealView that is marked revealed.
                RevealView revealView = (RevealView) ((AnimatedWrapper) this.target).view;
                revealView.revealed = true;
                revealView.invalidate();
                return;
            case 8:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                // Same reset as the cancel branch for type 8: clears L and sets v to false, so
                // ending and cancelling leave the layout alike.
                actionBarOverlayLayout.L = null;
                actionBarOverlayLayout.v = false;
                return;
            case 9:
                // The holder's timeline finishes its own animation in onAnimationDone.
                TimelineView timelineView = (TimelineView) ((TimelineHolder) this.target).timeline;
                timelineView.onAnimationDone();
                return;
            case 10:
                TimelineView timelineView2 = (TimelineView) this.target;
                // The reference is cleared before refresh, so refresh runs with no animator
                // stored.
                timelineView2.animator = null;
                timelineView2.refresh();
                return;
            case 11:
                super.onAnimationEnd(animator);
                WaveformRenderer waveformRenderer = ((WrapperHolder) this.target).renderer;
                // Rewinds scroll progress to 0 and clears runningAnimator before applying
                // pendingValue, so apply runs with no animator recorded.
                waveformRenderer.scrollState.progress = 0.0f;
                waveformRenderer.runningAnimator = null;
                waveformRenderer.apply(waveformRenderer.pendingValue);
                return;
            case 12:
                FadeView fadeView = (FadeView) this.target;
                // Fixes the fade at its full value, 1.0, then redraws.
                fadeView.fadeProgress = 1.0f;
                fadeView.invalidate();
                return;
            case 13:
                QueueDrawable queueDrawable = (QueueDrawable) this.target;
                // Move finished items back to the pool while it has room, dropping the rest.
                Iterator iterator = queueDrawable.activeItems.iterator();
                while (iterator.hasNext()) {
                    RecycledItem recycledItem = (RecycledItem) iterator.next();
                    // With maxPoolSize 2, one pooled item and three active items, the first is
                    // pushed and the other two are only removed; activeItems always ends empty.
                    if (queueDrawable.recycledItems.size() < queueDrawable.maxPoolSize) {
                        queueDrawable.recycledItems.push(recycledItem);
                    }
                    iterator.remove();
                }
                // The callback is cleared after running, so it fires once per assignment.
                Runnable runnable = queueDrawable.finishCallback;
                if (runnable != null) {
                    runnable.run();
                    queueDrawable.finishCallback = null;
                }
                // Clears the animator before invalidateSelf, so the redraw sees none running.
                queueDrawable.animator = null;
                queueDrawable.invalidateSelf();
                return;
            case 14:
                PendingRunnableHolder pendingRunnableHolder = (PendingRunnableHolder) this.target;
                // Runs and clears the pending runnable; with none set, the end does nothing.
                Runnable runnable2 = pendingRunnableHolder.pendingRunnable;
                if (runnable2 != null) {
                    runnable2.run();
                    pendingRunnableHolder.pendingRunnable = null;
                    return;
                }
                return;
            case 15:
                LockedPanel lockedPanel = (LockedPanel) this.target;
                // Pins progress at 1, updates progress, bounds and views in that order, and only
                // then releases the panel's lock.
                lockedPanel.progress = 1.0f;
                lockedPanel.updateProgress();
                lockedPanel.updateBounds();
                lockedPanel.updateViews();
                lockedPanel.lock.unlock();
                return;
            // Goes GONE on end while the start branch makes it VISIBLE, so the view shows only for
            // the animation's run.
            case 16:
                ((HideableView) this.target).setVisibility(8);
                return;
            case 17:
                FadeOutView fadeOutView = (FadeOutView) this.target;
                // Clears the fading flag and redraws.
                fadeOutView.fading = false;
                fadeOutView.invalidate();
                return;
            // Hides the tab's overlay (GONE) at the end.
            case 18:
                ((TabView) this.target).overlayView.setVisibility(8);
                return;
            // Only drops the sheet's animator reference.
            case 20:
                ((SheetView) this.target).animator = null;
                return;
            case 21:
                // The cell is cast to CellOwner to reach the shared adapter state; the animating
                // flag set on start is cleared here.
                BaseCell baseCell = (BaseCell) this.target;
                ((CellOwner) baseCell).controller.adapter.state.animating = false;
                View view = baseCell.contentView;
                // Restores the stored background only when the content view has none, so an
                // existing background is kept.
                if (view.getBackground() == null) {
                    view.setBackground(baseCell.backgroundDrawable);
                    return;
                }
                return;
            case 22:
                ButtonRowCell buttonRowCell = (ButtonRowCell) this.target;
                // Whichever of the two views is not selected becomes INVISIBLE, keeping its layout
                // space; the selected one is untouched.
                if (buttonRowCell.selectedButton == buttonRowCell.primaryView) {
                    buttonRowCell.secondaryView.setVisibility(4);
                    return;
                } else {
                    buttonRowCell.primaryView.setVisibility(4);
                    return;
                }
            case 23:
                // Only clears the animator field on s8_2.
                super.onAnimationEnd(animator);
                ((s8_2) this.target).animator = null;
                return;
            case 24:
                ((DividerCell) this.target).animator = null;
                return;
            case 25:
                ToggleCell toggleCell = (ToggleCell) this.target;
                // The equals check keeps an older animator's end from clearing a newer one already
                // stored on the cell.
                if (animator.equals(toggleCell.animator)) {
                    toggleCell.animator = null;
                    return;
                }
                return;
            case 26:
                HolderWrapper holderWrapper = (HolderWrapper) this.target;
                // Same guard for the progress cell reached through the wrapper.
                if (animator.equals(((ProgressCell) holderWrapper.cell).animator)) {
                    ((ProgressCell) holderWrapper.cell).animator = null;
                    return;
                }
                return;
            case 27:
                // Posts the cell's delayedRunnable to the UI thread 1000 ms after the animation
                // ends.
                AndroidUtilities.runOnUIThread(((ProgressCell) this.target).delayedRunnable, 1000L);
                return;
            case 28:
                SpoilerCell spoilerCell = (SpoilerCell) this.target;
                AnimatorSet animatorSet = spoilerCell.spoilerAnimator;
                // Drops the stored set only when it is non-null and is the one that ended.
                if (animatorSet != null && animatorSet.equals(animator)) {
                    spoilerCell.spoilerAnimator = null;
                    return;
                }
                return;
            case 29:
                MediaCell mediaCell = (MediaCell) this.target;
                // Marks the message's media spoilers as revealed in shared media, then redraws.
                mediaCell.message.isMediaSpoilersRevealedInSharedMedia = true;
                mediaCell.invalidate();
                return;
            default:
                // Unmatched types, including 19, reach the adapter's empty method.
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Only types 16, 19 and 21 act on start.
        switch (this.type) {
            case 16:
                ((HideableView) this.target).setVisibility(0);
                return;
            case 19:
                GroupAnimator groupAnimator = (GroupAnimator) this.target;
                // Applies startValue and endValue to every child through ChildAnimator.applyState;
                // each child must be a ChildAnimator or the cast throws.
                for (int i = 0; i < groupAnimator.container.getChildCount(); i++) {
                    ChildAnimator.applyState((ChildAnimator) groupAnimator.container.getChildAt(i), groupAnimator.startValue, groupAnimator.endValue);
                }
                return;
            case 21:
                ((CellOwner) ((BaseCell) this.target)).controller.adapter.state.animating = true;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Types 8 and 28 repeat their end reset here; every other type does nothing on cancel.
        switch (this.type) {
            case 8:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.L = null;
                actionBarOverlayLayout.v = false;
                return;
            case 28:
                SpoilerCell spoilerCell = (SpoilerCell) this.target;
                AnimatorSet animatorSet = spoilerCell.spoilerAnimator;
                if (animatorSet != null && animatorSet.equals(animator)) {
                    spoilerCell.spoilerAnimator = null;
                    return;
                }
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
}
