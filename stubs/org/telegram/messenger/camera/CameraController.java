// Stand-in for the messenger client's CameraController (outside code); f orders preview sizes,
// larger area first.
package org.telegram.messenger.camera;

public class CameraController {
    public static int f(Size a, Size b) {
        return Long.compare((long) b.width * b.height, (long) a.width * a.height);
    }
}
