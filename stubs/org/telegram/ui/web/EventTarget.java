// Stand-in for the messenger client's web-app event target (outside code): which page an event
// from the native side goes to.
package org.telegram.ui.web;

public class EventTarget {
    public final String name;

    public EventTarget(String name) {
        this.name = name;
    }
}
