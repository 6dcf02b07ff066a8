/*
 * A single Comparator that chooses its ordering from kind, which is fixed at construction. Each
 * case casts both arguments to its own types, so an instance must only compare elements of its
 * kind's type or it throws ClassCastException. Cases 5, 8, 28 and default store two ints in top
 * and top2 and share the final subtraction, while the other cases return directly. Descending
 * orders are obtained by putting the second argument first.
 */
package app.folders;

import app.ai.AiAction;
import callbacks.CallbackEntry;
import extras.ScoredEntry;
import notes.NoteRecord;

import android.view.MenuItem;

import java.util.Comparator;
import java.util.List;

import n4.i1_2;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.camera.CameraController;
import org.telegram.messenger.camera.Size;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.a5_2;
import org.telegram.ui.ActionBar.j6_2;
import org.telegram.ui.ActionBar.k6_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.s1_2;
import org.telegram.ui.Components.k9_2;
import org.telegram.ui.gs;
import org.telegram.ui.v6_2;
import org.telegram.ui.x6_2;

public final class SortComparator implements Comparator {
    /**
     * Selects the case; any value not listed, 28 or above, behaves like case 28.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int top;
        int top2;
        switch (this.kind) {
            case 0:
                MessagesController.DialogFilter dialogFilter = (MessagesController.DialogFilter) obj;
                MessagesController.DialogFilter dialogFilter2 = (MessagesController.DialogFilter) obj2;
                // Ascending by order; equal orders give 0.
                return dialogFilter.order > dialogFilter2.order ? 1 : (dialogFilter.order < dialogFilter2.order ? -1 : 0);
            case 1:
                // Ascending by start_minute.
                return ((TL_account.TL_businessWeeklyOpen) obj).start_minute - ((TL_account.TL_businessWeeklyOpen) obj2).start_minute;
            case 2:
                return ((CallbackEntry) obj).priority - ((CallbackEntry) obj2).priority;
            case 3:
                AiAction aiAction = (AiAction) obj;
                AiAction aiAction2 = (AiAction) obj2;
                int order = aiAction.order;
                int order2 = aiAction2.order;
                if (order > order2) {
                    return 1;
                }
                return order < order2 ? -1 : 0;
            case 4:
                // Arguments are swapped, so newer dates come first.
                return Long.compare(((NoteRecord) obj2).date, ((NoteRecord) obj).date);
            case 5:
                // Descending by getTop of field a.
                top = ((i1_2) obj2).a.getTop();
                top2 = ((i1_2) obj).a.getTop();
                break;
            case 6:
                return Integer.compare(((d4.d_2) obj).a.b, ((d4.d_2) obj2).a.b);
            case 7:
                return Long.compare(((d4.c_2) obj).b, ((d4.c_2) obj2).b);
            case 8:
                // Integers with more set bits come first: comparing 7 with 8 gives bitCount(8)
                // minus bitCount(7), which is 1 minus 3, or -2, so 7 sorts before 8.
                top = Integer.bitCount((Integer) obj2);
                top2 = Integer.bitCount((Integer) obj);
                break;
            case 9:
                h2.b_2 entry = (h2.b_2) obj;
                h2.b_2 entry2 = (h2.b_2) obj2;
                // Ascending by c, with b as the tie-breaker.
                int compare = Integer.compare(entry.c, entry2.c);
                return compare == 0 ? entry.b.compareTo(entry2.b) : compare;
            case 10:
                return ((k2.e_2) obj).a.compareTo(((k2.e_2) obj2).a);
            case 11:
                ScoredEntry scored = (ScoredEntry) obj;
                ScoredEntry scored2 = (ScoredEntry) obj2;
                // Scores are scaled by 100 and the difference is truncated to int, so 0.504
                // against 0.5 gives 0.4, which becomes 0 and counts as equal.
                return (int) (scored.score * 100.0f - scored2.score * 100.0f);
            case 12:
                return ((String) obj).compareTo((String) obj2);
            case 13:
                byte[] bytes = (byte[]) obj;
                byte[] bytes2 = (byte[]) obj2;
                // Shorter arrays sort first. Arrays of equal length are compared byte by byte as
                // signed values, so a byte of 0x80 (-128) sorts before 0x01.
                if (bytes.length == bytes2.length) {
                    int index = 0;
                    while (index < bytes.length) {
                        byte b = bytes[index];
                        byte b2 = bytes2[index];
                        if (b != b2) {
                            return b - b2;
                        }
                        index++;
                    }
                    return 0;
                }
                return bytes.length - bytes2.length;
            case 14:
                return CameraController.f((Size) obj, (Size) obj2);
            case 15:
                return ((MenuItem) obj).getOrder() - ((MenuItem) obj2).getOrder();
            case 16:
                List list = a5_2.r;
                // Items whose id is in a5_2.r move to the end; the others compare equal, so a
                // stable sort keeps their relative order.
                return (list.contains(((MenuItem) obj).getItemId()) ? 1 : 0) - (list.contains(((MenuItem) obj2).getItemId()) ? 1 : 0);
            case 17:
                k6_2 option = (k6_2) obj;
                k6_2 option2 = (k6_2) obj2;
                // Options whose b and d are both null come first; every other pair is ordered by
                // a.
                return (option.b == null && option.d == null) ? ((option2.b == null && option2.d == null) ? 0 : -1) : (option2.b == null && option2.d == null) ? 1 : option.a.compareTo(option2.a);
            case 18:
                j6_2 theme = (j6_2) obj;
                j6_2 theme2 = (j6_2) obj2;
                // A theme for which Theme.h1 holds comes first, then themes with z set, then the
                // rest.
                if (Theme.h1(theme)) {
                    return -1;
                }
                if (Theme.h1(theme2)) {
                    return 1;
                }
                if (theme.z != theme2.z) {
                    return theme.z ? -1 : 1;
                }
                // ascending when both flags are set, descending otherwise
                if (theme.z) {
                    return Integer.compare(theme.a, theme2.a);
                }
                return Integer.compare(theme2.a, theme.a);
            case 19:
                // Descending by c.
                return Long.compare(((v6_2) obj2).c, ((v6_2) obj).c);
            case 20:
                // Descending by g.
                return Long.compare(((x6_2) obj2).g, ((x6_2) obj).g);
            case 21:
                s1_2 cell = (s1_2) obj;
                s1_2 cell2 = (s1_2) obj2;
                // Higher e comes first, and ties are broken by ascending d.
                float weight = cell.e;
                float weight2 = cell2.e;
                if (weight > weight2) {
                    return -1;
                }
                if (weight < weight2) {
                    return 1;
                }
                int position = cell.d;
                int position2 = cell2.d;
                if (position > position2) {
                    return 1;
                }
                return position < position2 ? -1 : 0;
            case 22:
                // Ascending by message id.
                return ((MessageObject) obj).getId() - ((MessageObject) obj2).getId();
            case 23:
                // Descending by message id.
                return ((MessageObject) obj2).getId() - ((MessageObject) obj).getId();
            case 24:
                // Descending Integer order.
                return ((Integer) obj2).compareTo((Integer) obj);
            case 25:
                // Descending by message id.
                return ((MessageObject) obj2).getId() - ((MessageObject) obj).getId();
            case 26:
                TLObject tlObject = (TLObject) obj;
                TLObject tlObject2 = (TLObject) obj2;
                // Ascending by rank from gs.j0; when ranks are equal and both are
                // ChannelParticipant, their peer ids decide in ascending order.
                int rank = gs.j0(tlObject);
                int rank2 = gs.j0(tlObject2);
                if (rank > rank2) {
                    return 1;
                }
                if (rank < rank2) {
                    return -1;
                }
                if ((tlObject instanceof TLRPC.ChannelParticipant) && (tlObject2 instanceof TLRPC.ChannelParticipant)) {
                    return Long.compare(MessageObject.getPeerId(((TLRPC.ChannelParticipant) tlObject).peer), MessageObject.getPeerId(((TLRPC.ChannelParticipant) tlObject2).peer));
                }
                return 0;
            case 27:
                TLObject tlObject3 = (TLObject) obj;
                TLObject tlObject4 = (TLObject) obj2;
                int rank3 = gs.j0(tlObject3);
                int rank4 = gs.j0(tlObject4);
                // The same rank order without the peer tie-breaker.
                return rank3 > rank4 ? 1 : rank3 < rank4 ? -1 : 0;
            case 28:
                // Descending by b.
                top = ((k9_2) obj2).b;
                top2 = ((k9_2) obj).b;
                break;
            default:
                top = ((k9_2) obj2).b;
                top2 = ((k9_2) obj).b;
                break;
        }
        // Shared tail of the cases that set top and top2; because top comes from the second
        // argument, the order is descending.
        return top - top2;
    }
}
