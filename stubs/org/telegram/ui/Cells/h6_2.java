// Stand-in for the messenger client's user/chat row cell (outside code, short name Cells.h6_2):
// an avatar with a title and a subtitle; t(object, name, title, subtitle, ...) fills it.
package org.telegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.e9_2;

public class h6_2 extends LinearLayout {
    public final org.telegram.ui.ActionBar.h6_2 resourcesProvider;
    public final ImageView avatarView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final e9_2 avatarDrawable;
    public TLObject currentObject;

    public h6_2(Context context, org.telegram.ui.ActionBar.h6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = AndroidUtilities.dp(16);
        setPadding(pad, AndroidUtilities.dp(8), pad, AndroidUtilities.dp(8));
        avatarDrawable = new e9_2(resourcesProvider);
        avatarView = new ImageView(context);
        avatarView.setImageDrawable(avatarDrawable);
        addView(avatarView, new LayoutParams(AndroidUtilities.dp(42), AndroidUtilities.dp(42)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(AndroidUtilities.dp(14), 0, 0, 0);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTextColor(Theme.w0(Theme.G6, resourcesProvider));
        texts.addView(titleView);
        subtitleView = new TextView(context);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        subtitleView.setTextColor(Theme.w0(Theme.y6, resourcesProvider));
        texts.addView(subtitleView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Shows object (a user or a chat) with the title and subtitle; name, when set, wins. */
    public void t(TLObject object, CharSequence name, CharSequence title, CharSequence subtitle, boolean divider, boolean animated) {
        currentObject = object;
        if (object instanceof TLRPC.User) {
            TLRPC.User user = (TLRPC.User) object;
            avatarDrawable.o(user.id, user.first_name, user.last_name, null, null, null);
        } else if (object instanceof TLRPC.Chat) {
            TLRPC.Chat chat = (TLRPC.Chat) object;
            avatarDrawable.o(chat.id, chat.title, null, null, null, null);
        }
        titleView.setText(name != null ? name : title);
        subtitleView.setText(subtitle);
    }
}
