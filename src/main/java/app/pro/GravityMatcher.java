/*
 * Tests four position comparisons against one flag word: each four-bit group of gravity lists
 * which outcomes of one comparison are accepted (greater 1, equal 2, less 4), and a group left at
 * zero is not checked.
 */
package app.pro;

/**
 * 按标志位比较位置与锚点；在权益列表中这五个值也用作卡片配色。
 */
public final class GravityMatcher {
    public int gravity;
    public int anchorX;
    public int anchorY;
    public int posX;
    public int posY;

    public GravityMatcher(int gravity, int anchorX, int anchorY, int posX, int posY) {
        this.gravity = gravity;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.posX = posX;
        this.posY = posY;
    }

    /** 每组标志位（大于 = 1，等于 = 2，小于 = 4）都命中时返回 true。 */
    public boolean matchesGravity() {
        int mask = 2;
        if ((this.gravity & 7) != 0) {
            // Example: gravity 3 with anchorX 5 passes posX 5 (code 2) and fails posX 4 (code 4,
            // since 4 & 3 is 0).
            if (((this.posX > this.anchorX ? 1 : (this.posX == this.anchorX ? 2 : 4)) & this.gravity) == 0) {
                return false;
            }
        }
        if ((this.gravity & 112) != 0) {
            // The second and third groups cross the pairs, comparing posX with anchorY and posY
            // with anchorX.
            if ((((this.posX > this.anchorY ? 1 : (this.posX == this.anchorY ? 2 : 4)) << 4) & this.gravity) == 0) {
                return false;
            }
        }
        if ((this.gravity & 1792) != 0) {
            if ((((this.posY > this.anchorX ? 1 : (this.posY == this.anchorX ? 2 : 4)) << 8) & this.gravity) == 0) {
                return false;
            }
        }
        if ((this.gravity & 28672) != 0) {
            if (this.posY > this.anchorY) {
                mask = 1;
            } else if (this.posY != this.anchorY) {
                mask = 4;
            }
            // mask stays 2 (equal) unless posY is above or below anchorY.
            if ((this.gravity & (mask << 12)) == 0) {
                return false;
            }
        }
        return true;
    }

    public GravityMatcher() {}
}
