// Stand-in for the messenger client's PaletteHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.paint;

public class PaletteHolder {

    public app.paint.Palette palette;
}
