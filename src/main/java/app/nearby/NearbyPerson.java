package app.nearby;

/**
 * One person found by People Nearby (GET /v1/nearby). distanceBucket is one of
 * ProfileHelper.DISTANCE_LABELS; avatarUrl is an https URL or null.
 */
public final class NearbyPerson {

    public String id = "";
    public String username = "";
    public String displayName = "";
    public String bio = "";
    public String avatarUrl;
    public String distanceBucket = "far";

}
