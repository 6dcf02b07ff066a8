/*
 * Orders objects with one comparator whose sortType picks the type and key. Mode 0 sorts
 * LinkEntity by ascending start. Mode 1 sorts ScoredItem by descending score, mode 2 sorts
 * TL_topPeer by descending rating, and every other value sorts RankedItem by descending score.
 * Both arguments are cast, so a list must hold only the type its mode expects.
 */
package app.translate2;

import java.util.Comparator;

import org.telegram.tgnet.TLRPC;

import app.telegram.dispatch.RankedItem;
import app.telegram.dispatch.ScoredItem;

public final class ItemOrderComparator implements Comparator {
	public final int sortType;

	public ItemOrderComparator(int sortType) {
		this.sortType = sortType;
	}

	@Override
	public int compare(Object leftValue, Object rightValue) {
		switch (sortType) {
			case 0:
				LinkEntity leftLink = (LinkEntity)leftValue;
				LinkEntity rightLink = (LinkEntity)rightValue;
				return Integer.compare(leftLink.start, rightLink.start);
			case 1:
				ScoredItem leftScored = (ScoredItem)leftValue;
				ScoredItem rightScored = (ScoredItem)rightValue;
				// Returning 1 when the left score is smaller puts higher scores first; equal
				// scores give 0 and keep their relative order under a stable sort.
				if (leftScored.score < rightScored.score) {
					return 1;
				}
				return leftScored.score > rightScored.score ? -1 : 0;
			case 2:
				TLRPC.TL_topPeer leftPeer = (TLRPC.TL_topPeer)leftValue;
				TLRPC.TL_topPeer rightPeer = (TLRPC.TL_topPeer)rightValue;
				// The arguments are swapped so that Double.compare yields a descending rating.
				return Double.compare(rightPeer.rating, leftPeer.rating);
			default:
				RankedItem leftRanked = (RankedItem)leftValue;
				RankedItem rightRanked = (RankedItem)rightValue;
				if (leftRanked.score < rightRanked.score) {
					return 1;
				}
				return leftRanked.score > rightRanked.score ? -1 : 0;
		}
	}
}
