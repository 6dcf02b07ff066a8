/*
 * Comparator with three modes chosen by kind: ordering account slots, ordering channel
 * participants by a status score, and handing pairs to v40.N. The two-argument constructor always
 * makes kind 0 with a HashMap target. The three-argument constructor sets kind, target and
 * selfAccount directly, and target must match the cast that kind uses. selfAccount is the pinned
 * slot in kind 0 and part of the own-user score in kind 1.
 */
package accounts;

import java.util.Comparator;
import java.util.HashMap;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.v40;
import org.telegram.ui.gs;

public final class SortComparator implements Comparator {
    // 0: account order, 1: channel participants by online status, otherwise delegated to v40
    public final int kind;
    public final int selfAccount;
    public final Object target;

    public SortComparator(int selfAccount, HashMap target) {
        this.kind = 0;
        this.selfAccount = selfAccount;
        this.target = target;
    }

    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                HashMap orderMap = (HashMap) target;
                Integer integer1 = (Integer) o1;
                Integer integer2 = (Integer) o2;

                int id1 = integer1;
                // A slot equal to selfAccount always sorts before the other slot.
                if (id1 == selfAccount) return -1;
                int id2 = integer2;
                if (id2 == selfAccount) return 1;

                // Stored positions are looked up by client user id. Two slots with positions
                // compare by them, a slot with a position precedes one without, and two slots
                // without positions fall back to loginTime, newest first. Example: slot 0 (user
                // 7), slot 1 (user 9) and an unlisted slot 2 with map {9→0, 7→1} sort as 1, 0, 2.
                Integer orderIndex1 = (Integer) orderMap.get(UserConfig.getInstance(integer1).getClientUserId());
                Integer orderIndex2 = (Integer) orderMap.get(UserConfig.getInstance(integer2).getClientUserId());

                if (orderIndex1 != null && orderIndex2 != null) {
                    return Integer.compare(orderIndex1, orderIndex2);
                }
                if (orderIndex1 != null) {
                    return -1;
                }
                if (orderIndex2 != null) {
                    return 1;
                }
                return Long.compare(UserConfig.getInstance(integer2).loginTime, UserConfig.getInstance(integer1).loginTime);
            }

            case 1: {
                gs dialogs = (gs) target;
                TLRPC.ChannelParticipant participant1 = (TLRPC.ChannelParticipant) o1;
                TLRPC.ChannelParticipant participant2 = (TLRPC.ChannelParticipant) o2;

                // -100 for non-user peers, 0 for unknown users or status
                int status1 = -100;
                int status2 = -100;

                long peerId1 = MessageObject.getPeerId(participant1.peer);
                long peerId2 = MessageObject.getPeerId(participant2.peer);

                // The own user scores selfAccount + 50000 instead of its expiry; other users score
                // status.expires.
                if (peerId1 > 0) {
                    TLRPC.User user = dialogs.getMessagesController().getUser(MessageObject.getPeerId(participant1.peer));
                    if (user != null) {
                        if (user.status != null) {
                            status1 = (user.self ? selfAccount + 50000 : user.status.expires);
                        } else {
                            status1 = 0;
                        }
                    } else {
                        status1 = 0;
                    }
                }

                if (peerId2 > 0) {
                    TLRPC.User user = dialogs.getMessagesController().getUser(MessageObject.getPeerId(participant2.peer));
                    if (user != null) {
                        if (user.status != null) {
                            status2 = (user.self ? selfAccount + 50000 : user.status.expires);
                        } else {
                            status2 = 0;
                        }
                    } else {
                        status2 = 0;
                    }
                }

                // The resulting order is score 0 first, then negative scores, then positive scores
                // ascending, and equal scores compare as 0. Example: 0 against -100 returns -1 at
                // the third test, and -100 against 1700 also returns -1.
                if (status1 > 0 && status2 > 0) {
                    return status1 > status2 ? 1 : (status1 >= status2 ? 0 : -1);
                }
                if (status1 < 0 && status2 < 0) {
                    return status1 > status2 ? 1 : (status1 >= status2 ? 0 : -1);
                }
                if ((status1 < 0 && status2 > 0) || (status1 == 0 && status2 != 0)) {
                    return -1;
                }

                return ((status2 < 0 && status1 > 0) || (status2 == 0 && status1 != 0)) ? 1 : 0;
            }

            default: {
                v40 v40Obj = (v40) target;
                TLObject object1 = (TLObject) o1;
                TLObject object2 = (TLObject) o2;

                return v40.N(v40Obj, selfAccount, object1, object2);
            }
        }
    }

    /**
     * Used for kinds other than 0. If the target's type does not match the kind, compare throws
     * ClassCastException.
     */
    public SortComparator(Object target, int selfAccount, int kind) {
        this.kind = kind;
        this.target = target;
        this.selfAccount = selfAccount;
    }
}
