/*
 * Serves several unrelated lists from one adapter type. kind, fixed at construction, picks the
 * branch in every override, and data is cast to that branch's owner, so a mismatched pair fails
 * with ClassCastException on the first call. Kind 1 adds one footer row after its agents, and kind
 * 7 lists the sheet's offsets in reverse. Kinds 4 and 5 split their owners: kind 4 builds rows
 * from the parent alone but counts and binds from a wi0, and kind 5 builds from an ik1 but counts
 * and binds from static WallpapersListActivity tables.
 */
package app.ui.extras;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Emoji;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.t3;
import org.telegram.ui.Components.mm0;
import org.telegram.ui.Components.pa_2;
import org.telegram.ui.Components.qa;
import org.telegram.ui.Components.to0;
import org.telegram.ui.Components.uo0;
import org.telegram.ui.Components.vo0;
import org.telegram.ui.Components.wo0;
import org.telegram.ui.Components.zm0;
import org.telegram.ui.WallpapersListActivity;
import org.telegram.ui.ek1;
import org.telegram.ui.ik1;
import org.telegram.ui.vi0;
import org.telegram.ui.wi0;

import agents.Agent;
import agents.AgentBrowserView;
import agents.AgentItemView;
import agents.AgentMarket;
import agents.LetterAvatarDrawable;
import app.ai3.AiErrorMessages;
import app.ai4.ChatMessage;
import app.ai4.Conversation;
import app.ai4.HistoryFragment;
import app.ai4.HistoryItemView;
import app.telegram.dispatch.GiftInfoSheet;
import app.util.ViewLayoutParams;
import pages.PageItem;
import pages.PageItemHolder;
import pages.PageItemView;
import pages.PageListView;
import app.views.ViewFactory;

public final class ThemeAdapter extends zm0 {
    /**
     * The type data must have for each kind: 0 ChannelFragment, 1 AgentBrowserView, 2 qa, 3 wo0, 4
     * wi0, 5 ik1, 6 HistoryFragment, 7 GiftInfoSheet, and any other value PageListView.
     */
    public final int kind;
    public final Object data;

    public ThemeAdapter(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }
    @Override
    public final n4.i1_2 x(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0: {
                ChannelFragment owner = (ChannelFragment) data;
                View view;
                // viewType 0 and 2 get ready-made views. Every other type gets a StripItemView
                // assembled here, with icon, titleView and subtitleView stored on the cell so v
                // can fill them without lookups.
                if (viewType == 0) {
                    view = new AddKeywordClickListener(owner, owner.getContext());
                } else if (viewType == 2) {
                    view = new t3(owner.getContext(), 16);
                } else {
                    Context c = owner.getContext();
                    StripItemView cell = new StripItemView(c);
                    ImageView iv = new ImageView(c);
                    cell.icon = iv;
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    cell.addView(iv, ViewLayoutParams.frameParamsWithMargins(28.0F, 25.0F, 12.0F, 16.0F, 0.0F,
                            28, 0));
                    TextView tv = new TextView(c);
                    cell.titleView = tv;
                    tv.setTypeface(AndroidUtilities.bold());
                    ViewFactory.styleText(Theme.G6, owner.resourcesProvider, tv, 1, 14.0F);
                    cell.addView(tv, ViewLayoutParams.frameParamsWithMargins(-2.0F, 68.0F,
                            8.0F, 16.0F, 0.0F, -1, 0));
                    TextView tv2 = new TextView(c);
                    cell.subtitleView = tv2;
                    ViewFactory.styleText(Theme.y6, owner.resourcesProvider, tv2, 1, 14.0F);
                    cell.addView(tv2, ViewLayoutParams.frameParamsWithMargins(-2.0F, 68.0F,
                            28.0F, 16.0F, 8.0F, -1, 0));
                    view = cell;
                }
                return ViewFactory.wrapInHolder(view, view,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            case 1: {
                AgentBrowserView owner = (AgentBrowserView) data;
                View view;
                // viewType 0 is an agent row. The other type is the single footer TextView,
                // centred with 24dp side and 16dp vertical padding, whose text v chooses from the
                // loading and error state.
                if (viewType == 0) {
                    view = new AgentItemView(owner.getContext());
                } else {
                    TextView status = new TextView(owner.getContext());
                    status.setGravity(Gravity.CENTER);
                    status.setTextSize(1, 14.0F);
                    status.setPadding(AndroidUtilities.dp(24.0F), AndroidUtilities.dp(16.0F),
                            AndroidUtilities.dp(24.0F), AndroidUtilities.dp(16.0F));
                    view = status;
                }
                return ViewFactory.wrapInHolder(view, view,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            case 2: {
                // Returns the owner's existing layout W rather than a new view; h reports one item
                // and j returns the position, so only type 0 is ever requested.
                LinearLayout layout = ((qa) data).W;
                return new mm0(layout);
            }
            case 3: {
                wo0 owner = (wo0) data;
                vo0 cell = new vo0(owner, owner.getContext());
                return new mm0(cell);
            }
            case 4: {
                vi0 cell = new vi0(parent.getContext());
                // Rows get a fixed 50dp height and take the parent's width.
                cell.setLayoutParams(new n4.t0_2(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(50.0F)));
                return new mm0(cell);
            }
            case 5: {
                ik1 sheet = (ik1) data;
                // The cell is built from the sheet's D and c; its a field is filled later in v
                // from WallpapersListActivity.l0.
                ek1 cell = new ek1(sheet.D, sheet.c);
                return new mm0(cell);
            }
            case 6: {
                HistoryFragment owner = (HistoryFragment) data;
                HistoryItemView item = new HistoryItemView(owner, parent.getContext());
                return new mm0(item);
            }
            case 7: {
                GiftInfoSheet sheet = (GiftInfoSheet) data;
                pa_2 view = new pa_2(sheet.getContext());
                // a starts at 0 and v replaces it with the matching offset.
                view.a = 0;
                return new mm0(view);
            }
            default: {
                PageListView listView = (PageListView) data;
                PageItemView item = new PageItemView(parent.getContext(), listView.resourcesProvider);
                // PageItemHolder keeps a typed reference to the PageItemView so v can call setData
                // without casting; rows are 30dp high and wrap their width.
                PageItemHolder holder = new PageItemHolder(item);
                holder.pageView = item;

                item.setLayoutParams(new n4.t0_2(ViewGroup.LayoutParams.WRAP_CONTENT, AndroidUtilities.dp(30.0F)));

                return holder;
            }

        }
    }

    @Override
    public final boolean D(n4.i1_2 holder) {
        // Each kind returns a fixed answer except kind 1. There it is true for holders whose f is
        // 0, and for every holder while pendingState is non-null, the state in which the footer
        // shows a retry prompt.
        switch (kind) {
            case 0: {
                return false;
            }
            case 1: {
                return holder.f == 0 || ((AgentBrowserView) data).pendingState != null;
            }
            case 2: {
                return false;
            }
            case 3: {
                return true;
            }
            case 4: {
                return true;
            }
            case 5: {
                return true;
            }
            case 6: {
                return true;
            }
            case 7: {
                return false;
            }
            default: {
                return true;
            }
        }
    }

    /**
     * Writes both values into the sheet's offsets array, which needs at least two entries, and
     * calls l() only when one differs: with {3, 5}, setOffsets(3, 5) does nothing, while (4, 5)
     * stores 4 and calls l().
     */
    public void setOffsets(int first, int second) {
        int[] offsets = ((GiftInfoSheet) data).offsets;
        if (offsets[0] != first || offsets[1] != second) {
            offsets[0] = first;
            offsets[1] = second;
            l();
        }
    }

    @Override
    public int j(int position) {
        switch (kind) {
            case 0: {
                return ((KeyCallback) ((ChannelFragment) data).items.get(position)).type;
            }
            case 1: {
                return position < ((AgentBrowserView) data).agents.size() ? 0 : 1;
            }
            case 2: {
                return position;
            }
            default:
                return super.j(position);
        }
    }

    @Override
    public void y(n4.i1_2 holder) {
        switch (kind) {
            case 3: {
                wo0 owner = (wo0) data;

                ArrayList<to0> items = owner.r;
                int position = holder.b();
                if (position >= 0 && position < items.size()) {
                    to0 button = items.get(position);
                    ((vo0) holder.a).a(button.a.h == owner.h, false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final int h() {
        switch (kind) {
            case 0: {
                return ((ChannelFragment) data).items.size();
            }
            case 1: {
                // The extra item is the footer row that j gives type 1.
                return ((AgentBrowserView) data).agents.size() + 1;
            }
            case 2: {
                return 1;
            }
            case 3: {
                return ((wo0) data).r.size();
            }
            case 4: {
                return ((wi0) data).c.size();
            }
            case 5: {
                int[][] colors = WallpapersListActivity.j0;
                // Kind 5 always counts 12, whatever the tables hold; v reads
                // WallpapersListActivity.l0 by position, so that array needs at least 12 entries.
                return 12;
            }
            case 6: {
                return ((HistoryFragment) data).items.size();
            }
            case 7: {
                // One row per entry in the sheet's offsets array; v shows them in reverse order.
                int n = ((GiftInfoSheet) data).offsets.length;
                return n;
            }
            default: {
                PageListView pageListView = (PageListView) data;
                int n = pageListView.items.size();

                return n;
            }
        }
    }

    @Override
    public final void v(n4.i1_2 holder, int position) {
        switch (kind) {
            case 0: {
                ChannelFragment owner = (ChannelFragment) data;
                ArrayList<KeyCallback> items = owner.items;
                // Only type 1 rows have a StripItemView to fill; the others return here untouched.
                if (items.get(position).type != 1) {
                    break;
                }
                StripItemView cell = (StripItemView) holder.a;
                // The icon tint is the pixel at (position, 0) of owner.gradient, multiplied into
                // the icon, so each row samples one column and the gradient must be at least as
                // wide as items is long.
                cell.icon.setColorFilter(new PorterDuffColorFilter(owner.gradient.getPixel(position, 0),
                        PorterDuff.Mode.MULTIPLY));
                cell.icon.setImageDrawable(owner.getContext().getDrawable(items.get(position).iconRes));
                cell.titleView.setText(items.get(position).title);
                cell.subtitleView.setText(items.get(position).subtitle);
                break;
            }
            case 1: {
                AgentBrowserView owner = (AgentBrowserView) data;
                ArrayList<Agent> items = owner.agents;
                if (holder.f == 0) {
                    AgentItemView item = (AgentItemView) holder.a;
                    Agent agent = items.get(position);
                    // Every row but the last draws a divider: with four agents, rows 0 to 2 do.
                    boolean divider = position < items.size() - 1;
                    boolean cn = AiErrorMessages.isChineseLocale();
                    item.showDivider = divider;
                    LetterAvatarDrawable avatar = item.avatar;
                    int color = agent.color;
                    String letters = agent.avatarText(cn);
                    avatar.color = color;
                    avatar.text = letters;
                    avatar.invalidateSelf();
                    item.titleView.setText(agent.name.localize(cn));
                    item.proBadge.setVisibility(agent.proOnly ? View.VISIBLE : View.GONE);
                    item.subtitleView.setText(agent.description.localize(cn));
                    item.detailView.setText(AgentMarket.formatUserCount(agent.userCount, cn));
                    // Reads as the name, then ", Pro" for pro-only agents, then the description.
                    item.setContentDescription(agent.name.localize(cn) + (agent.proOnly ? ", Pro" : "") + ", " + agent.description.localize(cn));
                    item.invalidate();
                } else {
                    TextView text = (TextView) holder.a;
                    // The colour is reset on every bind because the error branch below switches to
                    // Theme.n6, and a recycled footer would otherwise keep that colour.
                    text.setTextColor(Theme.x0(null, Theme.y6, false));
                    // Priority runs loading, then pendingState, then an empty list, then blank
                    // text. With pendingState and hasMore, the footer says saved results are
                    // shown; otherwise it gives the message for pendingState.code plus a retry
                    // hint.
                    if (owner.loading) {
                        text.setText(AiErrorMessages.localize("加载中…", "Loading…"));
                    } else if (owner.pendingState != null) {
                        String suffix = owner.hasMore
                                ? AiErrorMessages.localize("离线，显示的是缓存。点此重试", "Offline: showing saved results. Tap to retry")
                                : AiErrorMessages.errorMessage(owner.pendingState.code) + "\n" + AiErrorMessages.localize("点此重试", "Tap to retry");
                        text.setText(suffix);
                        text.setTextColor(Theme.x0(null, Theme.n6, false));
                    } else if (items.isEmpty()) {
                        String cn;
                        String en;
                        if (owner.query.isEmpty()) {
                            cn = "这里还没有智能体";
                            en = "No agents here yet";
                        } else {
                            cn = "没有找到相关智能体";
                            en = "No matching agents";
                        }
                        text.setText(AiErrorMessages.localize(cn, en));
                    } else {
                        text.setText("");
                    }
                }
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                View v = holder.a;
                wo0 owner = (wo0) data;
                ArrayList<to0> items = owner.r;
                // Out-of-range positions leave the cell as it was.
                if (position < 0 || position >= items.size()) {
                    return;
                }
                to0 button = items.get(position);
                vo0 cell = (vo0) v;
                // changed is false only when the cell already holds an equal reaction in d. In
                // that case the existing uo0 is kept and only its count w is updated; otherwise a
                // fresh uo0 is built from a new TL_reactionCount carrying the button's reaction
                // and count.
                boolean changed = true;
                if (cell.d != null && cell.d.equals(button.a)) {
                    changed = false;
                }
                if (changed) {
                    TLRPC.TL_reactionCount reactionCount = new TLRPC.TL_reactionCount();
                    reactionCount.reaction = button.a.g();
                    reactionCount.count = button.b;
                    cell.a = new uo0(cell, cell.s.a, cell,
                            reactionCount, cell.s.c);
                    cell.a.F.d(AndroidUtilities.dp(29.0F), AndroidUtilities.dp(100.0F));
                    sh.n0_2 rb = cell.a;
                    rb.q = true;
                    org.telegram.ui.Components.qr.S = true;
                } else {
                    cell.a.w = button.b;
                }
                // d is stored on every bind so the next bind can compare against it.
                cell.d = button.a;
                if (!changed) {
                    sh.n0_2 rb = cell.a;
                    rb.f = org.telegram.ui.Components.qr.A;
                }
                cell.a.A = AndroidUtilities.dp(44.33F);
                // u is true when button.c has text; that text goes through Emoji.replaceEmoji
                // before reaching G, and an empty text clears G only when qr.G is set.
                cell.a.u = !TextUtils.isEmpty(button.c);
                sh.n0_2 rb = cell.a;
                if (rb.u) {
                    CharSequence emoji = Emoji.replaceEmoji(button.c, org.telegram.ui.Components.qr.G.a.getFontMetricsInt(), false);
                    cell.a.G.t(emoji, !changed, true);
                } else if (org.telegram.ui.Components.qr.G != null) {
                    cell.a.G.t("", !changed, true);
                }
                Integer.toString(button.b);
                cell.a.F.c(button.b, !changed);
                sh.n0_2 rb3 = cell.a;
                // Width grows from the 44.33dp base by the rounded-up F.m, by G.d, and by 4dp when
                // u is set. At density 2, a base of 89px with F.m 20.3 and G.d 30 gives 89 + 21 +
                // 30 + 8 = 148. Rows with no count and no text keep the base width.
                if (rb3.F != null && (rb3.w > 0 || rb3.u)) {
                    float baseWidth = rb3.A;
                    int countWidth = (int) Math.ceil(rb3.F.m);
                    rb3.A = (int) (AndroidUtilities.dp(cell.a.u ? 4.0F : 0.0F) + countWidth
                            + cell.a.G.d + baseWidth);
                }
                // A new reaction starts its f at the final width, whereas a rebind has already
                // taken f from qr.A above.
                if (changed) {
                    cell.a.f = cell.a.A;
                }
                cell.a.B = AndroidUtilities.dp(28.0F);
                cell.a.p = cell.e;
                if (cell.r) {
                    cell.a.a();
                }
                // A rebind keeps the existing cell, so its recomputed width A needs a new layout
                // pass.
                if (!changed) {
                    cell.requestLayout();
                }
                cell.a(button.a.h == owner.h, false);
                break;
            }
            case 4: {
                vi0 cell = (vi0) holder.a;
                wi0 owner = (wi0) data;
                ArrayList<TLObject> objects = owner.c;
                // objects and owner.b are read at the same position, so b must be at least as long
                // as c and hold Integer values.
                cell.a(objects.get(position), false, (Integer) owner.b.get(position));
                break;
            }
            case 5: {
                ek1 cell = (ek1) holder.a;
                // a comes from WallpapersListActivity.l0[position], the table whose row count h
                // fixes at 12.
                cell.a = WallpapersListActivity.l0[position];
                break;
            }
            case 6: {
                HistoryItemView item = (HistoryItemView) holder.a;
                HistoryFragment owner = (HistoryFragment) data;
                ArrayList<Conversation> items = owner.items;
                Conversation conversation = items.get(position);
                // The last conversation has no divider, and an empty title falls back to the
                // localized New chat label.
                item.showDivider = position != items.size() - 1;
                item.titleView.setText(TextUtils.isEmpty(conversation.title)
                        ? AiErrorMessages.localize("新对话", "New chat") : conversation.title);
                ArrayList<ChatMessage> messages = conversation.messages;
                String preview = "";
                // Scans from the end of messages for the last non-empty text and flattens its
                // newlines to spaces; with no such message the preview stays empty.
                for (int i = messages.size() - 1; i >= 0; i--) {
                    String message = messages.get(i).text;
                    if (!TextUtils.isEmpty(message)) {
                        preview = message.replace('\n', ' ');
                        break;
                    }
                }
                item.previewView.setText(preview);
                // updated is divided by 1000, turning milliseconds into the seconds that
                // stringForMessageListDate formats.
                item.timeView.setText(LocaleController.stringForMessageListDate(conversation.updated / 1000L));
                item.invalidate();
                break;
            }
            case 7: {
                GiftInfoSheet sheet = (GiftInfoSheet) data;
                int[] offsets = sheet.offsets;

                // Rows show offsets in reverse: with three offsets, position 0 reads index 2 and
                // position 2 reads index 0. Layout is requested only when the value actually
                // changes.
                int index = offsets.length - 1 - position;
                pa_2 gi = (pa_2) holder.a;
                int value = offsets[index];
                if (gi.a != value) {
                    gi.a = value;
                    gi.requestLayout();
                }
                break;
            }
            default: {
                PageListView listView = (PageListView) data;
                ArrayList<PageItem> items = listView.items;
                PageItem item = items.get(position);
                PageItemHolder h = (PageItemHolder) holder;
                PageItemView itemView = h.pageView;
                itemView.setData(item);

                return;
            }

        }
    }


    private final void bindPlaceholder(n4.i1_2 holder, int position) {
        return;
    }
}
