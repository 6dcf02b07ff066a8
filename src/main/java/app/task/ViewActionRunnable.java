/*
 * Binds one of five actions on a BaseLockableView to a Runnable, so each can be posted to a
 * handler or queue. Kind 1 reschedules work as kind 3 on the owner's queue after 200 ms, and only
 * while a request is pending. Kind 3 hands off to BaseLockableView.runPending. Any kind other than
 * 0 to 3 fills menuLayout with one item per MenuEntry.
 */
package app.task;

import android.view.View;

import app.folders.UiTask;
import app.article.IndexedLongClickListener;
import app.menu.MenuEntry;
import app.menu.MenuSettings;

import java.util.List;

import org.telegram.ui.Components.t21;

import app.util.ViewLayoutParams;

/** Runs one of several actions, chosen by {@code kind}, on a {@link BaseLockableView}. */
public final class ViewActionRunnable implements Runnable {
    /**
     * Values 0 to 3 have cases, and any other value builds the menu.
     */
    public final int kind;
    public final BaseLockableView owner;

    public ViewActionRunnable(BaseLockableView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseLockableView host = this.owner;
                t21 tooltip = host.tooltip;
                if (tooltip != null) {
                    // The field is cleared before removeView, so running this again finds null and
                    // does nothing.
                    host.tooltip = null;
                    host.removeView(tooltip);
                    return;
                }
                return;
            case 1:
                BaseLockableView queueOwner = this.owner;
                // The check happens only at this moment. If pendingRequest is null now, nothing is
                // scheduled.
                if (queueOwner.pendingRequest != null) {
                    queueOwner.queue.postRunnable(
                            new ViewActionRunnable(queueOwner, 3), 200L);
                    return;
                }
                return;
            case 2:
                View dimView = this.owner.dimView;
                if (dimView != null) {
                    dimView.invalidate();
                    return;
                }
                return;
            case 3:
                BaseLockableView.runPending(this.owner);
                return;
            default:
                BaseLockableView menuOwner = this.owner;
                // The outline setting is read once before the loop, so every item uses the same
                // icon style.
                boolean outline = MenuSettings.getInstance(menuOwner.currentAccount).outlineIcons;
                int i = 0;
                // Adds one menu item per known entry.
                while (true) {
                    List entries = MenuEntry.entries;
                    if (i < entries.size()) {
                        MenuEntry entry = (MenuEntry) entries.get(i);
                        int icon = outline ? entry.getOutlineIcon() : entry.getIcon();
                        String title = entry.getTitle();
                        UiTask clickTask =
                                new UiTask(
                                        menuOwner, entry, icon, 10);
                        MenuItemView itemView =
                                new MenuItemView(menuOwner, menuOwner.getContext());
                        itemView.setIcon(icon);
                        itemView.setText(title);
                        itemView.setSelected(false);
                        // Clicks go through a UiTask that captures the entry and its chosen icon.
                        // Long clicks go to a kind 4 listener on the owner.
                        itemView.setOnClickListener(
                                new app.voice.ClickAction(clickTask, 16));
                        itemView.setOnLongClickListener(
                                new IndexedLongClickListener(
                                        menuOwner, 4));
                        menuOwner.menuLayout.addItem(
                                itemView,
                                ViewLayoutParams.linearParamsSized(-1, 48));
                        i++;
                    } else {
                        return;
                    }
                }
        }
    }
}
