package app.nearby;

/** The user's own People Nearby card state: visible or not, and when it expires (epoch ms, 0 none). */
public final class ProfileVisibility {

    public boolean visible;
    public long expiresAt;

}
