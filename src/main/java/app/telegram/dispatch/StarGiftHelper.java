package app.telegram.dispatch;

import org.telegram.tgnet.tl.TL_stars;

/**
 * Sort weights of unique star gift attributes: the rarity in permille, so common attributes come
 * before rare ones.
 */
public abstract class StarGiftHelper {

    public static double attributeWeight(TL_stars.starGiftAttributeBackdrop attribute) {
        return attribute == null ? 0 : attribute.rarity_permille;
    }

    public static double attributeWeight(TL_stars.starGiftAttributePattern attribute) {
        return attribute == null ? 0 : attribute.rarity_permille;
    }

    public static double attributeWeight(TL_stars.starGiftAttributeModel attribute) {
        return attribute == null ? 0 : attribute.rarity_permille;
    }
}
