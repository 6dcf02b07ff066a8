// Stand-in for the messenger client's BottomSheetWrapper (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class BottomSheetWrapper {

    public void applyValue(int p0) {}
    public Slider slider = new Slider();

    /** The value slider of the sheet. */
    public static class Slider {
        public int value;

        public void setValue(int value) {
            this.value = value;
        }
    }
}
