// Stand-in for the messenger client's ColorPickerRunnable (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.colorpicker;

public class ColorPickerRunnable implements Runnable {
    public final Object[] args;

    public ColorPickerRunnable(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
