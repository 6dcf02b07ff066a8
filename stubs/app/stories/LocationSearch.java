// Stand-in for the messenger client's story place search (outside code, renamed into app.stories):
// how the search runs and the venues it was last given.
package app.stories;

import java.util.ArrayList;

public class LocationSearch {
    public boolean searchAddresses;
    public boolean fillGeoAddress;
    public ArrayList results = new ArrayList();
}
