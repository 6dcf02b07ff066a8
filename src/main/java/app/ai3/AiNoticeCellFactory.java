/*
 * Supplies the view and binding for an AiNoticeData list item, with localized title and subtitle
 * and a state read from LuckgramSettings. The static block hands one instance to b71.setup when
 * the class loads. createView builds a j5_2, and bindView fills it from the item's G payload.
 */
package app.ai3;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Cells.j5_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.b71;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.z71;

public final class AiNoticeCellFactory extends b71 {
    public static final int viewType;

    static {
        viewType = 0;
        b71.setup(new AiNoticeCellFactory());
    }

    @Override
    public final View createView(Context context, RecyclerListView adapter, int type, int currentAccount, h6_2 resourcesProvider) {
        return new j5_2(21, 64, context, resourcesProvider, false);
    }

    @Override
    public final void bindView(View view, c71 item, boolean divider, q71 adapter, z71 holder) {
        j5_2 cell = (j5_2) view;
        AiNoticeData data = (AiNoticeData) item.G;
        // The line depends only on whether data.divider is set, separately from the divider
        // argument passed on to b.
        cell.setDrawLine(data.divider != null);
        // The preference is read by data.key at each bind, so a rebind picks up a changed setting.
        cell.b(AiErrorMessages.localize(data.zhTitle, data.enTitle), AiErrorMessages.localize(data.zhSubtitle, data.enSubtitle), 0, LuckgramSettings.isPreferenceEnabled(data.key), 0, true, divider, false);
    }

    @Override
    public final boolean equals(c71 a, c71 b) {
        // Items count as the same only when they carry the very same payload instance.
        return a.G == b.G;
    }

    @Override
    public final boolean contentsEquals(c71 a, c71 b) {
        // Contents also require equal e fields on top of the same payload.
        return a.G == b.G && a.e == b.e;
    }
}
