/*
 * Serves two unrelated lists from one adapter: target is cast to QuickRepliesFragment or
 * TranslateLanguageSheet according to kind, and each override switches on kind. The item count and
 * view type are read from the target's list on every call, so the target owns the data and the
 * adapter keeps no copy. For kind 7, view type 1 marks header rows, and view creation and binding
 * both branch on it. Kinds other than 0 and 7 report no items.
 */
package app.quickreplies;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import n4.i1_2;
import n4.l0;
import n4.t0_2;

import app.translate2.LanguageRowView;
import app.translate2.LanguageSearchItem;
import app.translate2.TranslateLanguageSheet;
import languages.LanguageRowHolder;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * Merged list adapter; kind picks the list. Kind 0: the templates of QuickRepliesFragment, one row
 * each; a tap opens the edit dialog, a long press starts a drag (QuickReplyDragCallback). Kind 7:
 * the rows of TranslateLanguageSheet (filteredLanguages): section headers and language rows with a
 * check on the current language; a tap picks the language.
 */
public final class FollowUpDialogHolder extends l0 {
    /**
     * Cast on every use, so it must be the class that kind names or a ClassCastException follows.
     */
    public final Object target;
    public final int kind;

    public FollowUpDialogHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public int h() {
        switch (kind) {
            case 0:
                return ((QuickRepliesFragment) target).replies.size();
            case 7:
                return ((TranslateLanguageSheet) target).filteredLanguages.size();
            default:
                return 0;
        }
    }

    @Override
    public int j(int position) {
        // Kind 0 has a single row type, 0.
        if (kind == 7) {
            // Headers are built with the one-argument constructor, which leaves name null.
            return ((LanguageSearchItem) ((TranslateLanguageSheet) target).filteredLanguages.get(position)).name == null ? 1 : 0;
        }
        return 0;
    }

    /** Rebuilds the list from the current data. */
    public final void refresh() {
        l();
    }

    @Override
    public i1_2 x(ViewGroup parent, int viewType) {
        // Any kind other than 7 builds the quick-reply cell, so target is cast to
        // QuickRepliesFragment here too.
        switch (kind) {
            case 7: {
                TranslateLanguageSheet sheet = (TranslateLanguageSheet) target;
                // Headers get a bold plain TextView and language rows a LanguageRowView; binding
                // casts the view by the same null-name test, so both sides must stay in step.
                if (viewType == 1) {
                    TextView header = new TextView(parent.getContext());
                    header.setTextSize(1, 14.0f);
                    header.setTypeface(AndroidUtilities.bold());
                    header.setTextColor(Theme.w0(Theme.n5, sheet.resourcesProvider));
                    header.setPadding(AndroidUtilities.dp(22.0f), AndroidUtilities.dp(14.0f), AndroidUtilities.dp(22.0f), AndroidUtilities.dp(6.0f));
                    header.setLayoutParams(new t0_2(-1, -2));
                    return new LanguageRowHolder(header, sheet);
                }
                LanguageRowView row = new LanguageRowView(sheet, parent.getContext());
                row.setLayoutParams(new t0_2(-1, -2));
                return new LanguageRowHolder(row, sheet);
            }
            case 0:
            default: {
                QuickRepliesFragment fragment = (QuickRepliesFragment) target;
                TextView cell = new TextView(parent.getContext());
                cell.setTextSize(1, 16.0f);
                cell.setTextColor(Theme.w0(Theme.j5, fragment.getResourceProvider()));
                // Long templates show at most two lines ending in an ellipsis.
                cell.setMaxLines(2);
                cell.setEllipsize(TextUtils.TruncateAt.END);
                cell.setGravity(Gravity.CENTER_VERTICAL);
                cell.setPadding(AndroidUtilities.dp(21.0f), AndroidUtilities.dp(12.0f), AndroidUtilities.dp(21.0f), AndroidUtilities.dp(12.0f));
                // Keeps rows holding one short line at least 52 dp tall.
                cell.setMinHeight(AndroidUtilities.dp(52.0f));
                cell.setBackground(Theme.K0(fragment.getResourceProvider(), false));
                cell.setLayoutParams(new t0_2(-1, -2));
                return new QuickReplyViewHolder(cell);
            }
        }
    }

    @Override
    public void v(i1_2 holder, int position) {
        switch (kind) {
            case 0: {
                QuickRepliesFragment fragment = (QuickRepliesFragment) target;
                TextView cell = (TextView) holder.a;
                // Newlines become spaces, so a multi-line template fills both visible lines
                // instead of breaking early.
                cell.setText(((String) fragment.replies.get(position)).replace('\n', ' '));
                // The position is read at tap time, so a row moved by a drag edits its new entry.
                cell.setOnClickListener(v -> {
                    int index = holder.getAdapterPosition();
                    // A negative position is treated as no row, so the tap does nothing.
                    if (index >= 0) {
                        QuickRepliesFragment.showEditDialog(fragment, index);
                    }
                });
                cell.setOnLongClickListener(v -> {
                    // Returning true consumes the long press, so no click follows the drag start.
                    fragment.itemTouchHelper.startDrag(holder);
                    return true;
                });
                return;
            }
            case 7: {
                TranslateLanguageSheet sheet = (TranslateLanguageSheet) target;
                LanguageSearchItem item = (LanguageSearchItem) sheet.filteredLanguages.get(position);
                // In a header item the code field holds the section title, and that title is shown
                // as the header text.
                if (item.name == null) {
                    ((TextView) holder.a).setText(item.code);
                    return;
                }
                LanguageRowView row = (LanguageRowView) holder.a;
                row.titleView.setText(item.alias);
                // The subtitle falls back to the language code when prefix is null.
                row.subtitleView.setText(item.prefix != null ? item.prefix : item.code);
                // INVISIBLE rather than GONE keeps the check's space, so rows line up whether or
                // not they hold the current language.
                row.checkView.setVisibility(item.code != null && item.code.equals(sheet.currentLanguage) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                // As SwitchClickListener case 28: the sheet closes, then the code is passed on.
                row.setOnClickListener(v -> {
                    sheet.dismiss();
                    // item is captured at bind time, and a later bind of this holder sets a new
                    // listener for its new item.
                    sheet.onLanguageSelected.onText(item.code);
                });
                return;
            }
            default:
                return;
        }
    }
}
