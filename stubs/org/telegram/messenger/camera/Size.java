// Stand-in for the messenger client's camera Size (outside code): width and height.
package org.telegram.messenger.camera;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
