// Stand-in for the messenger client (outside code, renamed in the commit): the camera's running preview recording that a snapshot is saved from.
package camera;

import java.io.File;

public interface SnapshotSource {
    void saveTo(File file) throws Exception;
}
