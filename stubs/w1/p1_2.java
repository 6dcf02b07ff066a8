// Stand-in for the media player library (outside code, renamed and shortened in the commit): track selection parameters (short name w1.p1_2); H holds the overrides.
package w1;

import java.util.ArrayList;
import java.util.Iterator;

public class p1_2 {
    public Overrides H = new Overrides();

    public Builder a() {
        Builder builder = new Builder();
        builder.overrides.addAll(H.list);
        return builder;
    }

    public static class Overrides {
        public final ArrayList<m1_2> list = new ArrayList<>();

        public boolean isEmpty() {
            return list.isEmpty();
        }

        public Overrides e_4() {
            return this;
        }

        public Iterator<m1_2> o_3() {
            return list.iterator();
        }
    }

    public static class Builder {
        final ArrayList<m1_2> overrides = new ArrayList<>();

        public Builder c() {
            overrides.clear();
            return this;
        }

        public Builder a(m1_2 override) {
            overrides.add(override);
            return this;
        }

        public p1_2 b() {
            p1_2 parameters = new p1_2();
            parameters.H.list.addAll(overrides);
            return parameters;
        }
    }
}
