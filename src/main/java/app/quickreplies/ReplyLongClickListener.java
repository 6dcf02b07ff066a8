/*
 * Long-press handler whose behaviour is chosen by t, with three untyped slots cast per case. Case
 * 0 closes the quick-replies sheet and sends the reply, and case 1 delegates to f0_2.Y. Any other
 * t builds a preview dialog with a caption above/below toggle for a media message or album.
 * Returning true marks the long press as consumed.
 */
package app.quickreplies;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.R;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.c5_2;
import org.telegram.ui.Components.df_2;
import org.telegram.ui.Components.f0_2;
import org.telegram.ui.Components.gd0;
import org.telegram.ui.Components.z80;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.sj0;

import app.callbacks.ActionCallback;
import app.folders.CaptionClickListener;

public class ReplyLongClickListener implements View.OnLongClickListener {
    public final Object obj1;
    public final Object obj2;
    public final Object obj3;
    /**
     * Selects the case in onLongClick; the caller must pass objects of the types that case casts
     * to.
     */
    public final int t;

    public ReplyLongClickListener(Object first, Object second, Object third, int t) {
        this.t = t;
        this.obj1 = first;
        this.obj2 = second;
        this.obj3 = third;
    }
    @Override
    public boolean onLongClick(View v){
        switch (this.t){
            case 0:{
                QuickReplyAdapter adapter = (QuickReplyAdapter) obj1;
                df_2 holder = (df_2) obj2;
                String text = (String) obj3;
                // The sheet is closed first, even when nothing is sent because the fragment is
                // null or the text is empty.
                adapter.dialog.dismiss();
                ChatActivityEnterView inputViewRef = holder.a;
                AccountFragment fragment = inputViewRef.a;
                if (fragment != null && !TextUtils.isEmpty(text)) {
                    View anchor = inputViewRef.V4 != null ? inputViewRef.V4 : inputViewRef;
                    // The reply goes through c5_2.Z only when o7 on the anchor (V4 if set,
                    // otherwise the input view) returns false.
                    if (!fragment.o7(anchor)) {
                        c5_2.Z(inputViewRef.P, 1, inputViewRef.P2, new ActionCallback(29, inputViewRef, text));
                    }
                }
                // Returns true in every outcome of this case, so the long press is always
                // consumed.
                return true;
            }
            case 1:{
                return f0_2.Y((f0_2) this.obj1, (h6_2) this.obj2, (Context) this.obj3);
            }
           default:{
               ChatActivityEnterView inputViewRef2 = (ChatActivityEnterView) this.obj1;
               MessageObject message = (MessageObject) this.obj2;
               MessageObject.GroupedMessages grouped = (MessageObject.GroupedMessages) this.obj3;
               h6_2 resourceProvider = inputViewRef2.V3;
               // Returns false, leaving the long press unhandled, in any of these cases: the
               // message has no media; D0 is null or its text to use is empty; an album has no
               // caption or is documents; or the message type is not 1, 3 or 8.
               if ((message.isMediaEmpty() || inputViewRef2.D0 == null || TextUtils.isEmpty(inputViewRef2.D0.getTextToUse()) || grouped != null && (!grouped.hasCaption || grouped.isDocuments)) || (message.type != 1 && message.type != 3 && message.type != 8)) {
                   return false;
               }
               sj0 previewDialog = new sj0(inputViewRef2.getContext(), resourceProvider);
               previewDialog.g0 = true;
               ArrayList previewItems = new ArrayList();
               if (grouped != null) {
                   for (int i = 0; i < grouped.messages.size(); i++) {
                       MessageObject member = grouped.messages.get(i);
                       // One preview item per album member, with only the first flagged true.
                       previewItems.add(inputViewRef2.k0(member, i == 0));
                   }
               } else {
                   previewItems.add(inputViewRef2.k0(message, true));
               }
               previewDialog.q(previewItems);
               z80 popup = z80.F(inputViewRef2.l1, resourceProvider, inputViewRef2.E1);
               gd0 captionToggle = new gd0(inputViewRef2.getContext(), R.raw.position_below, LocaleController.getString(R.string.CaptionAbove), R.raw.position_above, LocaleController.getString(R.string.CaptionBelow), inputViewRef2.V3);
               // The toggle starts from the inverse of o5.
               captionToggle.a(!inputViewRef2.o5, false);
               captionToggle.setOnClickListener(new CaptionClickListener(inputViewRef2, previewItems, captionToggle, previewDialog, 7));
               popup.q(captionToggle);
               popup.Y();
               previewDialog.p(popup);
               previewDialog.r(inputViewRef2.E1, false, new CaptionClickListener(inputViewRef2, grouped, message, previewDialog, 8));
               previewDialog.show();
               return true;
           }

        }
    }
}
