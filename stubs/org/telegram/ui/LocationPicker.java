// Stand-in for the messenger client's location picker screen.
package org.telegram.ui;

public class LocationPicker {
    public Place selectedPlace;

    public static class Place {
        public String name;
    }
}
