// Stand-in for the messenger client's UI-thread delivery of story place results (outside code):
// hands the venues to the search.
package app.ui;

import android.location.Location;

import java.util.ArrayList;

import app.stories.LocationSearch;

public class SearchResultRunnable implements Runnable {
    public final LocationSearch search;
    public final Location location;
    public final String baseUrl;
    public final ArrayList venues;
    public final int kind;

    public SearchResultRunnable(LocationSearch search, Location location, String baseUrl, ArrayList venues, int kind) {
        this.search = search;
        this.location = location;
        this.baseUrl = baseUrl;
        this.venues = venues;
        this.kind = kind;
    }

    @Override
    public void run() {
        search.results = venues;
    }
}
