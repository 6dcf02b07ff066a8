/*
 * Something held that must be given back by calling release once it is no longer needed.
 */
package app.media;

public interface Releasable {
    public static final h4.x0_2 SESSION_POOL = new h4.x0_2(10);

    void release();
}
