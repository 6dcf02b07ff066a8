// Stand-in for the media player library (outside code, renamed in the commit): a finished load's data.
package app.scan;

public class ScanObject {

    /** Kind of record; OCR marks normalized text-corner points with kind 6. */
    public int kind;

    public ScanObject() {
    }

    public ScanObject(int kind) {
        this.kind = kind;
    }
}
