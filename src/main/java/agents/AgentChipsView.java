/*
 * Shows a horizontally scrolling row that works in one of two modes, chosen by which constructor
 * runs. In mode 0 it owns a LinearLayout of chips, and populateChips rebuilds it from the current
 * account's pinned agent keys, resolving each key to a market, preset or custom agent. In mode 1
 * it wraps an x2_2 row handed in with a j80 host, and the measure, touch, scroll and over-scroll
 * overrides forward to that row and host. Every override switches on the final mode field and
 * casts host and container to the types that mode's constructor stored.
 */
package agents;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.folders.ClickDispatcher;
import app.util.ViewLayoutParams;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.k9_2;
import org.telegram.ui.DialogsActivity;
import org.telegram.ui.j80;
import org.telegram.ui.m4_2;
import org.telegram.ui.x2_2;

/**
 * Horizontal scroll view with two modes.
 * Mode 0 renders chips from the pinned agent set, using local drawables for inline avatars.
 * Mode 1 scrolls a row container on behalf of a host screen.
 */
public final class AgentChipsView extends HorizontalScrollView {

    /**
     * Fixed at construction: 0 from the DialogsActivity constructor, 1 from the x2_2 constructor.
     */
    public final int mode;
    /**
     * Typed as Object because it holds a DialogsActivity in mode 0 and a j80 in mode 1; each cast
     * assumes the type that matches mode.
     */
    public final Object host;
    /**
     * In mode 0 this is a LinearLayout created and added here; in mode 1 it is the x2_2 passed in.
     */
    public final ViewGroup container;

    public AgentChipsView(Context ctx, DialogsActivity host) {
        super(ctx);
        mode = 0;
        this.host = host;
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(ctx);
        ((LinearLayout) container).setOrientation(LinearLayout.HORIZONTAL);
        container.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(6), AndroidUtilities.dp(8), AndroidUtilities.dp(6));
        addView(container);
    }

    /**
     * Render chips from the pinned agent set.
     * Returns true if there are pinned agents to show.
     */
    public boolean populateChips() {
        // Clearing first makes each call a full rebuild, so repeated calls never duplicate chips.
        var ll = (LinearLayout) container;
        ll.removeAllViews();

        // In mode 0 the host must be a DialogsActivity, or this cast throws.
        int account = ((DialogsActivity) host).getCurrentAccount();
        List<AgentLabel> agents = new ArrayList<>();

        // With agents disabled the list stays empty, so the row is left cleared and the method
        // returns false.
        if (AgentMarket.isAgentsEnabled()) {
            var pinned = AgentMarket.loadPinnedAgents(account);
            for (String key : pinned) {
                AgentLabel a = null;
                // A null key fails this test and then matches no id below, because equals(null) is
                // false, so it is dropped.
                if (key != null && key.startsWith("market:")) {
                    // substring(7) strips the seven-character prefix, so "market:abc" looks up
                    // used agent "abc"; with the market disabled such keys resolve to nothing.
                    Agent ag = AgentMarket.isMarketEnabled() ? AgentMarket.findUsedAgent(account, key.substring(7)) : null;
                    if (ag != null) a = AgentMarket.marketToAgent(ag);
                } else {
                    // Preset agents are checked before custom ones. If both share an id, the
                    // preset wins.
                    for (AgentLabel ag : AgentMarket.presetAgents()) if (ag.id.equals(key)) { a = ag; break; }
                    if (a == null) for (AgentLabel ag : AgentMarket.loadCustomAgents(account)) if (ag.id.equals(key)) { a = ag; break; }
                }
                // Keys that resolve to no agent are skipped, so chips follow pinned order minus
                // the unresolved keys.
                if (a != null) agents.add(a);
            }
        }

        for (AgentLabel a : agents) {
            var chip = new LinearLayout(getContext());
            chip.setOrientation(LinearLayout.VERTICAL);
            chip.setGravity(Gravity.CENTER_HORIZONTAL);
            chip.setPadding(AndroidUtilities.dp(6), AndroidUtilities.dp(4), AndroidUtilities.dp(6), AndroidUtilities.dp(4));
            int selectColor = Theme.x0(null, Theme.i6, false);
            chip.setBackground(Theme.g0(selectColor, 2, 0xffffffff));

            var iv = new ImageView(getContext());
            var avatar = new LetterAvatarDrawable();
            avatar.color = a.color;
            avatar.text = a.initial();
            // Color and text are set after construction, so the drawable is invalidated to redraw
            // with them.
            avatar.invalidateSelf();
            iv.setImageDrawable(avatar);
            chip.addView(iv, ViewLayoutParams.linearParamsSized(48, 48));

            var tv = new TextView(getContext());
            tv.setText(a.displayName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv.setTextColor(Theme.x0(null, Theme.G6, false));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER);
            chip.addView(tv, ViewLayoutParams.linearParamsMargins(0, 4, 0, 0, 64, -2));

            chip.setContentDescription(a.displayName());
            chip.setOnClickListener(new ClickDispatcher(23, this, a));
            ll.addView(chip);
        }
        // True when at least one pinned key resolved, which can be fewer than the pinned count.
        return !agents.isEmpty();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (mode) {
            case 1: {
                boolean intercept = super.onInterceptTouchEvent(event);
                ((x2_2) container).e.getMeasuredWidth();
                getMeasuredWidth();
                AndroidUtilities.dp(36);
                return intercept;
            }
            default:
                return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (mode) {
            case 1: {
                x2_2 row = (x2_2) container;
                // content may be wider than the view, so measure it unbounded
                row.e.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
                        - getPaddingRight(), View.MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                // The view takes the spec's full width but e's measured height; padding only
                // shrinks the hint given to e, e.g. a 400px spec with 16px padding on each side
                // gives a 368px hint.
                setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), row.e.getMeasuredHeight());
                return;
            }
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        switch (mode) {
            case 1: {
                super.onScrollChanged(l, t, oldl, oldt);
                // In mode 1 host must be a j80 that is also an m4_2, or these casts throw.
                j80 scrollHost = (j80) host;
                // d and f are cleared together, and only when d is set.
                if (scrollHost.d != null) {
                    scrollHost.d = null;
                    scrollHost.f = null;
                }
                ((x2_2) container).a();
                k9_2 cell = ((m4_2) scrollHost).N0;
                if (cell != null && cell.x()) {
                    cell.w();
                }
                return;
            }
            default:
                super.onScrollChanged(l, t, oldl, oldt);
                return;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (mode) {
            // The fit threshold keeps a 36dp margin: on a 1080px view at density 3, dp(36) is 108,
            // so content up to 972px returns false and the touch is not consumed, while 1000px
            // content scrolls normally.
            case 1:
                // no scrolling when the content fits
                return ((x2_2) container).e.getMeasuredWidth() <= getMeasuredWidth() - AndroidUtilities.dp(36) ? false
                        : super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        switch (mode) {
            case 1:
                // m4_2.T runs with the host on every over-scroll attempt; the call itself then
                // proceeds as in mode 0.
                m4_2.T((j80) host);
                return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                        maxOverScrollY, isTouchEvent);
            default:
                return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                        maxOverScrollY, isTouchEvent);
        }
    }

    public AgentChipsView(x2_2 container, Context ctx, j80 host) {
        super(ctx);
        // Unlike the mode 0 constructor, this one creates no child and leaves the scrollbar
        // setting alone; it only records the container and host.
        mode = 1;
        this.container = container;
        this.host = host;
    }
}
