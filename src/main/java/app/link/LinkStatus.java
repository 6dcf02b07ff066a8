package app.link;

/**
 * Link state of this device as the fork's server reports it (GET /v1/link): linked, how many
 * devices are linked to the messenger account and how many may be, and an open link request.
 */
public final class LinkStatus {
    public boolean linked;
    public int devices;
    public int maxDevices;
    /** Pending link request (its code), or null. */
    public String request;
}
