// Stand-in for the messenger client (outside code, renamed in the commit): one output file of a recording.
package recording;

import java.io.File;

public class RecordingOutput {
    public final int id;
    public final File file;

    public RecordingOutput(int id, File file) {
        this.id = id;
        this.file = file;
    }
}
