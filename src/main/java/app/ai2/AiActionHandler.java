/*
 * Implements several callback interfaces in one class, and the `type` value fixed at construction
 * picks the branch for the type-dependent methods. isAvailable, attach and sendPrompt do not read
 * `type`. isAvailable offers the post writer only in channels where the user may post. attach
 * builds an AiWriterPanel and hands its container to the compose controller. sendPrompt shows a
 * dialog for choosing between the standard and premium chat models, with the premium row showing
 * credit details while the cached Pro status is active. The static inset helpers each return one
 * edge of an Insets value.
 */
package app.ai2;

import android.graphics.Insets;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.LinearLayout;

import app.ai.AiAvailability;
import app.ai.AiComposeController;
import app.ai.AiComposeHost;
import app.ai.AttachCallback;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;

import app.ai4.AiChatFragment;
import app.ai4.Conversation;
import app.ai4.PromptSender;

import app.bitstream.CacheKeyBuilder;
import app.bitstream.LocalizedStrings;

import app.pro.ClickHandler;
import app.pro.ProPerkUtils;
import app.pro.ProStatus;
import app.pro.ProStatusCache;

import b9.k_2;

import c9.n0_2;

import h4.d0_2;
import h4.e0_2;
import h4.h1_2;
import h4.i1_2;
import h4.o1_2;
import h4.q1_2;
import h4.q_2;
import h4.u;
import h4.u1_2;
import h4.v_2;

import java.util.List;
import java.util.TimeZone;

import org.telegram.messenger.ChatObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.mi_2;

import q2.i_2;

import w1.c1_2;

import z1.h_2;

// Implements several single-method callbacks; `type` selects the behaviour.
public final class AiActionHandler implements AiAvailability, AttachCallback, k_2, PromptSender, d0_2, i1_2, h_2, h1_2 {
    /**
     * Each type-dependent method switches on this value; any value without a case falls to that
     * method's default branch.
     */
    public final int type;

    /**
     * Always records type 17 and keeps none of its arguments; in f, that type returns the result
     * of source.n(caller).
     */
    public AiActionHandler(boolean hasState, q1_2 menuController, Bundle savedInstanceState) {
        this.type = 17;
    }

    /**
     * Always records type 25, which is the f branch that calls s on the source and returns a fixed
     * result.
     */
    public AiActionHandler(String str, c1_2 listener) {
        this.type = 25;
    }

    public AiActionHandler(Object target, int type) {
        this.type = type;
    }

    /**
     * Only the last argument is kept, as the type.
     */
    public AiActionHandler(String str, int i, int i2, q_2 source, int i3) {
        this.type = i3;
    }

    public AiActionHandler(int type) {
        this.type = type;
    }

    public static int insetLeft(Insets insets) {
        return insets.left;
    }

    public static int insetTop(Insets insets) {
        return insets.top;
    }

    public static int insetRight(Insets insets) {
        return insets.right;
    }

    public static int insetBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public void a(o1_2 target, v_2 caller, List list) {
        // Both branches call x0 on the target with the list, so the result is the same for every
        // type.
        switch (this.type) {
            case 27:
                target.x0(list);
                return;
            default:
                target.x0(list);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // Types 14 to 24 each call one no-argument method on the target; 17, 22 and any other
        // unmatched value take the default branch and call J.
        o1_2 target = (o1_2) obj;
        switch (this.type) {
            case 14:
                target.B0();
                return;
            case 15:
                target.f();
                return;
            case 16:
                target.i0();
                return;
            case 18:
                target.C0();
                return;
            case 19:
                target.K0();
                return;
            case 20:
                target.X();
                return;
            case 21:
                target.C();
                return;
            case 23:
                target.J0();
                return;
            case 24:
                target.I0();
                return;
            default:
                target.J();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Ignores type and works only on field a of the i_2 argument.
        return n0_2.v(((i_2) obj).a);
    }

    @Override
    public Object f(e0_2 source, v_2 caller, int i) {
        // Only types 17 and 25 return a value; every other type throws ClassCastException, and
        // getClass on a null source throws NullPointerException first.
        switch (this.type) {
            case 12:
                source.getClass();
                throw new ClassCastException();
            case 13:
                source.getClass();
                throw new ClassCastException();
            case 17:
                return source.n(caller);
            case 22:
                source.getClass();
                throw new ClassCastException();
            case 25:
                // Field e is read before s(caller) runs, so the getClass check below applies to
                // the value held before that call.
                ra.a_2 callbacks = source.e;
                source.s(caller);
                callbacks.getClass();
                return t7.i_2.b(new u1_2(-6));
            default:
                source.getClass();
                throw new ClassCastException();
        }
    }

    @Override
    public boolean isAvailable(AiComposeController aiComposeController) {
        // A disabled setting returns before the controller is read.
        if (!LuckgramSettings.isEnabled("ai_post")) {
            return false;
        }
        TLRPC.Chat chat = aiComposeController.fragment.currentChat;
        // A null chat gives false; otherwise the chat must be a channel rather than a megagroup
        // and must allow posting.
        return chat != null && ChatObject.isChannelAndNotMegaGroup(chat) && ChatObject.canPost(chat);
    }

    @Override
    public void attach(AiComposeHost aiComposeHost) {
        // The panel builds its whole view tree in its constructor, possibly pre-filling the topic
        // from the chat input, before the controller attaches the container and focus moves to the
        // topic field.
        AiWriterPanel aiWriterPanel = new AiWriterPanel(aiComposeHost);
        LinearLayout view = (LinearLayout) aiWriterPanel.container;
        ((AiComposeController) aiComposeHost).attachView(view);
        ((EditTextBoldCursor) aiWriterPanel.topicField).requestFocus();
    }

    @Override
    public void c(u callback, int i) throws RemoteException {
        // Only type 10 passes i on to the callback; type 9 and any other value only run getClass
        // on it, which throws NullPointerException for null.
        switch (this.type) {
            case 9:
                callback.getClass();
                return;
            case 10:
                callback.a(i);
                return;
            default:
                callback.getClass();
                return;
        }
    }

    @Override
    public void sendPrompt(app.ai4.ChatHost host) {
        final AiChatFragment fragment = (AiChatFragment) host;
        Conversation conversation = fragment.conversation;
        // The dialog needs an activity and a conversation, so without either one the method
        // returns and nothing is shown.
        if (fragment.getParentActivity() == null || conversation == null) {
            return;
        }
        final boolean isChineseLocale = AiErrorMessages.isChineseLocale();
        final LocalizedStrings localizedStrings = new LocalizedStrings(isChineseLocale);
        // Any localTag other than "premium", including null, puts the check mark on the standard
        // model.
        final boolean premiumSelected = "premium".equals(conversation.localTag);
        String premiumLabel = isChineseLocale ? "高级模型 · 每条 1 点" : "Premium model · 1 credit per message";
        ProStatus status = ProStatusCache.getInstance().state;
        if (status.isActiveAt(System.currentTimeMillis())) {
            int total = status.creditsTotal;
            // A non-positive creditsTotal is replaced by the quaternary field of the loaded quota.
            if (total <= 0) {
                total = ProPerkUtils.loadQuota().quaternary;
            }
            // English example: "Premium model · 1 credit per message\nAI credits this month: "
            // followed by the quotaWithReset text for the remaining credits, the total and the
            // reset time in the default time zone.
            StringBuilder builder = mi_2.n(premiumLabel, "\n");
            int remaining = status.creditsRemaining;
            long resetsAt = status.creditsResetsAtMs;
            StringBuilder sb = new StringBuilder();
            sb.append(isChineseLocale ? "本月 AI 点数" : "AI credits this month");
            sb.append(isChineseLocale ? " " : ": ");
            sb.append(localizedStrings.quotaWithReset(remaining, total, resetsAt, TimeZone.getDefault()));
            builder.append(sb.toString());
            premiumLabel = builder.toString();
        }
        // Row 0 is the standard model and row 1 the premium model; exactly one row gets the "✓ "
        // prefix, and the ClickHandler with action 0 receives the clicked index.
        CharSequence[] items = {(premiumSelected ? "" : "✓ ") + (isChineseLocale ? "标准模型" : "Standard model"), CacheKeyBuilder.join(new StringBuilder(), !premiumSelected ? "" : "✓ ", premiumLabel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity(), 0, fragment.getResourceProvider());
        builder.a.Q = isChineseLocale ? "模型" : "Model";
        builder.f(items, new ClickHandler(conversation, fragment, localizedStrings, 0));
        fragment.showDialog(builder.a);
    }
}
