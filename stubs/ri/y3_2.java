// Stand-in for the messenger client's screen with a bulletin factory (short name ri.y3_2).
package ri;

public class y3_2 {
    public final Factory factory = new Factory();

    public Factory getBulletinFactory() {
        return factory;
    }

    public static class Factory {
        public Notice last;

        public Notice k(boolean top) {
            last = new Notice();
            return last;
        }
    }

    public static class Notice {
        public boolean t;
        public boolean shown;

        public Notice j() {
            shown = true;
            return this;
        }
    }
}
