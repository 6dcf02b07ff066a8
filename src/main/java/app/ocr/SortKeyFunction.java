/*
 * Supplies a double sort key for Comparator.comparingDouble, chosen by the key code given at
 * construction. Codes 0 and 1 read a TextBlock's box and are used by OcrResult.groupLines. The
 * other codes read fields or weights of other item types, and any code above 7 is handled as a
 * model attribute.
 */
package app.ocr;

import java.util.function.ToDoubleFunction;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.Components.a91;

import app.telegram.dispatch.StarGiftHelper;

public final class SortKeyFunction implements ToDoubleFunction {
    public final int key;

    public SortKeyFunction(int key) {
        this.key = key;
    }

    @Override
    public final double applyAsDouble(Object item) {
        switch (this.key) {
            case 0: {
                // Vertical center of the block.
                BoundingBox box = ((TextBlock) item).box;
                double d;
                if (box == null) {
                    // A block without a box sorts as if it were at 0, so it comes first in an
                    // ascending sort.
                    d = 0.0;
                } else {
                    float top = box.top;
                    d = box.height / 2.0F + top;
                }
                return d;
            }
            case 1: {
                // Left edge of the block.
                BoundingBox box = ((TextBlock) item).box;
                // The same rule applies here: a missing box counts as left edge 0.
                return box == null ? 0.0 : box.left;
            }
            case 2:
                return ((a91) item).a;
            case 3:
                return ((TLRPC.TL_topPeer) item).rating;
            case 4:
                return ((TLRPC.TL_topPeer) item).rating;
            case 5:
                return ((TLRPC.TL_topPeer) item).rating;
            case 6:
                return StarGiftHelper.attributeWeight((TL_stars.starGiftAttributeBackdrop) item);
            case 7:
                return StarGiftHelper.attributeWeight((TL_stars.starGiftAttributePattern) item);
            default:
                return StarGiftHelper.attributeWeight((TL_stars.starGiftAttributeModel) item);
        }
    }
}
