// Stand-in for the messenger client's o_2 (outside code, as the commit names it), a fragment: only named by
// the commit's merged helpers; it keeps what it is given.
package androidx.fragment.app;

public class o_2 {
    /** The fragment's host; N() refreshes what it shows. */
    public Host d = new Host();

    public static class Host {
        public int refreshes;

        public void N() {
            refreshes++;
        }
    }

    /** Handed the answer to the fragment's permission request; fragments override it. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
