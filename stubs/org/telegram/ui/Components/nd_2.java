// Stand-in for the messenger client's story caption view (outside code, short name nd_2) that a
// caption language detection reports to.
package org.telegram.ui.Components;

public class nd_2 {
    public CharSequence text;
}
